/*
 * Every instance returns the single type value built from TypeB's class.
 */
package app.typeinfo

import ke.b_2
import ke.d

class TypeB : b_2 {
    companion object { val type = d(TypeB::class) }
    override val type: d get() = Companion.type
}
