/*
 * List entry that wraps a whole SourceResult and has a readable toString.
 */
package io.legado.app.ui.code

data class HeaderItem(val result: SourceResult) : ListItem() {
    override fun toString(): String = "Header(result=$result)"
}
