/*
 * Every instance returns the single type value built from TypeF's class.
 */
package app.typeinfo

import ke.d
import ke.g

class TypeF : g {
    companion object { val type = d(TypeF::class) }
    override val type: d get() = Companion.type
}
