/*
 * Describes one EXTH record kind by its name, its value type (default "string") and whether it may
 * repeat.
 */
package mobi.welrolor

data class ExthRecordType(
    val name: String,
    val type: String = "string",
    val many: Boolean = false,
)
