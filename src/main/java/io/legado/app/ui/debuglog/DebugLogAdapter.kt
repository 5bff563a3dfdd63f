/*
 * Binds each DebugLogItem to a row by copying its title, meta and detail strings into three text
 * views; rows are display-only.
 */
package io.legado.app.ui.debuglog

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemDebugLogBinding

/**
 * Adapter for displaying debug log entries inside the [DebugLogActivity]
 * RecyclerView.
 */
class DebugLogAdapter(context: Context) : RecyclerAdapter<DebugLogItem, ItemDebugLogBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemDebugLogBinding {
        return ItemDebugLogBinding.inflate(inflater, parent, false)
    }

    /**
     * Payloads are ignored, so any partial update rebinds all three fields from the item.
     */
    override fun convert(
        holder: ItemViewHolder,
        binding: ItemDebugLogBinding,
        item: DebugLogItem,
        payloads: MutableList<Any>
    ) {
        binding.textTitle.text = item.title
        binding.textMeta.text = item.meta
        binding.textDetail.text = item.detail
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemDebugLogBinding) {
        // no click actions
    }
}
