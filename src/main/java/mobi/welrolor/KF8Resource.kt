/*
 * Identifies one resource by an id and two strings, resourceType and type; equality and hashing
 * use all three values.
 */
package mobi.welrolor

@Suppress("EqualsWithHashCodeExist")
class KF8Resource(
    val resourceType: String,
    val id: Int,
    val type: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KF8Resource) return false

        if (resourceType != other.resourceType) return false
        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Uses the same three fields that equals checks, so equal resources hash alike.
     */
    override fun hashCode(): Int {
        var result = resourceType.hashCode()
        result = 31 * result + id
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
        "KF8Resource(resourceType=$resourceType, id=$id, type=$type)"
}
