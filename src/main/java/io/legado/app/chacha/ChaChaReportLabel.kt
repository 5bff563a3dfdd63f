/*
 * Holds one report label and derives a name to show for it.
 */
package io.legado.app.chacha

data class ChaChaReportLabel(
    val id: Long = 0,
    val name: String? = null,
    val title: String? = null,
    val label: String? = null,
    val content: String? = null
) {
    /**
     * Takes the first non-blank of name, title, label and content; if all are blank, id 7 gives
     * "7".
     */
    val displayName: String
        get() = listOf(name, title, label, content)
            .firstOrNull { !it.isNullOrBlank() }
            ?: id.toString()
}
