/*
 * Backs a RecyclerView with its own list of items. setItems replaces that list and redraws every
 * row. onCreateViewHolder builds a row from the subclass's binding and lets it attach listeners
 * once. Each bind hands the row's binding, item and payloads to convert.
 */
package io.legado.app.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list adapter over one binding type: subclasses inflate the row and fill it from its item. */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(protected val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * A private copy, so later changes to the list given to setItems do not reach the adapter.
     */
    private val items = ArrayList<ITEM>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ITEM>?) {
        // A null list just empties the adapter. A full redraw is sent because no per-item change
        // is worked out.
        this.items.clear()
        items?.let { this.items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns the live internal list under a read-only type, so it changes on the next setItems.
     */
    fun getItems(): List<ITEM> = items

    override fun getItemCount(): Int = items.size

    /**
     * Lets the subclass choose the type from the item rather than the position.
     */
    override fun getItemViewType(position: Int): Int = getItemViewType(items[position])

    /** Rows of different view types are recycled apart. */
    open fun getItemViewType(item: ITEM): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(getViewBinding(parent))
        // The cast holds only while getViewBinding returns VB. Listeners are attached once per
        // created holder, not on each bind.
        @Suppress("UNCHECKED_CAST")
        registerListener(holder, holder.binding as VB)
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A bind without payloads goes through the payload overload with an empty list, so convert
        // handles both cases.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        convert(holder, holder.binding as VB, items[position], payloads)
    }

    protected abstract fun getViewBinding(parent: ViewGroup): VB

    abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>)

    abstract fun registerListener(holder: ItemViewHolder, binding: VB)
}
