/*
 * One fixed theme colour, turned from a Long literal into an ARGB Int by toInt().
 */
package theme

object ColorConstants {
    val themeColor: Int = 0xFF1976D2.toInt()
}
