/*
 * Holds an enabled flag and a TypeF list, and compares by both; every instance shares one
 * class-built type value.
 */
package app.typeinfo

import ke.d
import ke.h

class TypeG : h {
    companion object { val type = d(TypeG::class) }
    override val type: d get() = Companion.type

    var enabled: Boolean = false
    val entries: ArrayList<TypeF> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TypeG
        return enabled == other.enabled && entries == other.entries
    }

    /**
     * Objects equal by both fields always get the same hash.
     */
    override fun hashCode(): Int {
        return entries.hashCode() + enabled.hashCode() * 31
    }
}
