/*
 * Every instance returns the single type value built from TypeC's class.
 */
package app.typeinfo

import ke.d
import ke.e_2

class TypeC : e_2 {
    companion object { val type = d(TypeC::class) }
    override val type: d get() = Companion.type
}
