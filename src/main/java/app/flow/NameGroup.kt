/*
 * Holds a name, locale and group; toString omits locale and null fields, e.g. {name="A"}.
 */
package app.flow

/**
 * 名称组
 */
data class NameGroup(val name: String?, val locale: String?, val group: String?) {
    override fun toString(): String {
        val fields = mutableListOf<String>()
        if (name != null) fields.add("name=\"$name\"")
        if (group != null) fields.add("group=\"$group\"")
        return "{${fields.joinToString(", ")}}"
    }
}
