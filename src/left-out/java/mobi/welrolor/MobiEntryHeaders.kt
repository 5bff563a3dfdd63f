/*
 * Groups the headers read for one MOBI entry: the PalmDOC header, the MOBI header, EXTH values
 * keyed by name, and a KF8 header that may be null. Equality and hashing compare all four by
 * value, and a null KF8 header hashes as 0.
 */
package mobi.welrolor

class MobiEntryHeaders(
    val palmdoc: PalmDocHeader,
    val mobi: MobiHeader,
    val exth: Map<String, Any>,
    val kf8: Kf8Header?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobiEntryHeaders) return false
        if (palmdoc != other.palmdoc) return false
        if (mobi != other.mobi) return false
        if (exth != other.exth) return false
        if (kf8 != other.kf8) return false
        return true
    }

    override fun hashCode(): Int {
        var result = palmdoc.hashCode()
        result = 31 * result + mobi.hashCode()
        result = 31 * result + exth.hashCode()
        result = 31 * result + (kf8?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MobiEntryHeaders(palmdoc=$palmdoc, mobi=$mobi, exth=$exth, kf8=$kf8)"

}
