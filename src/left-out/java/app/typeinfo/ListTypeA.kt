/*
 * Every instance reports one type value built from ListTypeA's class.
 */
package app.typeinfo

import ke.a_2
import ke.d

class ListTypeA : a_2 {
    companion object { val type = d(ListTypeA::class) }
    override val type: d get() = Companion.type

    val items = ArrayList<ListTypeA>(0)
}
