/*
 * Describes one release asset and judges whether its version is newer than a given version name,
 * comparing dotted segments in order and stopping at the first one that differs.
 */
package io.legado.app.help.update

import versiontext.VersionText

data class AppReleaseInfo(
    val appVariant: AppVariant,
    val createdAt: Long,
    val note: String?,
    val name: String,
    val downloadUrl: String,
    val assetUrl: String,
) {
    /**
     * Takes the first dotted number run from the name, so "v3.24.1-beta" gives "3.24.1"; a name
     * without such a run is used whole.
     */
    val normalizedVersion = lazy { Regex("(\\d+\\.)+\\d+").find(name)?.value ?: name }

    fun isNewerThan(currentVersionName: String): Boolean {
        val self = VersionText.normalize(normalizedVersion.value)
        val that = VersionText.normalize(currentVersionName)

        if (self.isBlank() || that.isBlank()) {
            return self > that
        }
        if (self == that) return false

        val selfParts = self.split(".")
        val thatParts = that.split(".")

        for (i in 0 until maxOf(selfParts.size, thatParts.size)) {

            // Missing segments on the shorter side count as "0".
            val s = selfParts.getOrElse(i) { "0" }
            val o = thatParts.getOrElse(i) { "0" }

            val cmp = if (s.toLongOrNull() != null && o.toLongOrNull() != null) {
                val maxLength = maxOf(s.length, o.length)

                when {
                    maxLength > 5 -> r.G0(maxLength, s).compareTo(r.G0(maxLength, o))
                    else -> r.H0(maxLength, s).compareTo(r.H0(maxLength, o))
                }
            } else {
                // Segments that are not both numbers compare as text, so "10a" sorts before "9a".
                s.compareTo(o)
            }

            if (cmp != 0) return cmp > 0
        }

        return false
    }
}
