/*
 * Compares two snapshots of explore mall rows for DiffUtil. Rows are matched by the adapter's
 * stableId key. A matched row is left alone when the old and new items are equal with ==, and
 * rebound otherwise.
 */
package io.legado.app.ui.main.explore

import androidx.recyclerview.widget.DiffUtil

class ExploreMallDiffCallback(
    private val oldList: List<ExploreMallItem>,
    private val newList: List<ExploreMallItem>,
    private val adapter: ExploreMallAdapter
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.stableId(oldList[oldItemPosition]) == adapter.stableId(newList[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
