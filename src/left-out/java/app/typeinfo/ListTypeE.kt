/*
 * Every instance shares one class-built type value; items hold any objects.
 */
package app.typeinfo

import ke.d
import ke.f_2

class ListTypeE : f_2 {
    companion object { val type = d(ListTypeE::class) }
    override val type: d get() = Companion.type

    val items = ArrayList<Any>(0)
}
