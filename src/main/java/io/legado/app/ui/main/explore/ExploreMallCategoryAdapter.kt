/*
 * Shows explore sort entries as a side list and highlights the row whose key equals selectedKey
 * with an indicator, a different background and bold primary text. setItems replaces the list and
 * the selection together and dispatches a computed diff, so only rows that moved or changed are
 * rebound. Taps are only reported to the callback, with the entry's key and badge.
 */
package io.legado.app.ui.main.explore

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.ItemExploreMallSideCategoryBinding

class ExploreMallCategoryAdapter(
    private val context: Context,
    private val listener: ExploreDisplayCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changes only through setItems, so a tap alone never moves the highlight until the caller
     * passes the new key back.
     */
    var selectedKey: String? = null
        private set

    private val inflater = LayoutInflater.from(context)
    val items = ArrayList<ExploreSortEntry>()

    fun setItems(data: List<ExploreSortEntry>, selected: String?) {
        // Copying the old list and key first gives the diff a fixed old side to compare against
        // the incoming data.
        val oldItems = ArrayList(items)
        val oldSelectedKey = selectedKey
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = data.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows are matched by key, so an entry whose label or badge changes under the same
                // key is rebound in place rather than removed and inserted.
                return oldItems[oldItemPosition].key == data[newItemPosition].key
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = data[newItemPosition]
                // a change of selection counts as a content change so the highlight is rebound
                return oldItem.label == newItem.label &&
                    oldItem.badge == newItem.badge &&
                    ((oldItem.key == oldSelectedKey) == (newItem.key == selected))
            }
        })
        // The new list and selection must be stored before dispatching, because the resulting
        // notifications rebind rows through onBindViewHolder, which reads both.
        items.clear()
        items.addAll(data)
        selectedKey = selected
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExploreMallSideCategoryBinding.inflate(
            inflater,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as ItemViewHolder).binding as ItemExploreMallSideCategoryBinding).run {
            val item = items[position]
            // For example, with selectedKey "all", rows keyed "all" get the indicator, background,
            // primaryText and bold type, and every other row gets background_card, secondaryText
            // and normal type.
            val selected = item.key == selectedKey
            tvTitle.text = item.label
            vIndicator.visibility = if (selected) View.VISIBLE else View.GONE
            root.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (selected) {
                        R.color.background
                    } else {
                        R.color.background_card
                    }
                )
            )
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selected) {
                        R.color.primaryText
                    } else {
                        R.color.secondaryText
                    }
                )
            )
            tvTitle.typeface = Typeface.defaultFromStyle(
                if (selected) Typeface.BOLD else Typeface.NORMAL
            )
            root.setOnClickListener {
                // The adapter's own selection is left untouched here, so the highlight follows
                // only the listener's next setItems call.
                listener.onSortChanged(item.key, item.badge)
            }
        }
    }

}
