/*
 * Every instance shares one class-built type value; items hold any objects.
 */
package app.typeinfo

import ke.d
import ke.i_2

class ListTypeH : i_2 {
    companion object { val type = d(ListTypeH::class) }
    override val type: d get() = Companion.type

    val items = ArrayList<Any>()
}
