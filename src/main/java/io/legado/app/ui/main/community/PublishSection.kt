/*
 * Pairs a section id with the label shown in the spinner.
 */
package io.legado.app.ui.main.community

data class PublishSection(
    val id: Long,
    val name: String,
)
