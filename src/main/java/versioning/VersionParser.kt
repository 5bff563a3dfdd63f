package versioning

object VersionParser {

    /**
     * The numeric segments of a dotted version ("v1.2.10" gives [1, 2, 10]); an empty list when
     * the text is not such a version.
     */
    fun parse(version: String): List<Int> {
        val segments = version.trim().removePrefix("v").removePrefix("V").split(".")
        // Any non-numeric segment, even an empty one as in "1..2" or "", makes the whole result
        // empty.
        return segments.map { it.toIntOrNull() ?: return emptyList() }
    }
}
