/*
 * Binds each chapter's title into a row, with the row at durIndex in blue and the others in dark
 * grey. A tap hands the row's position to onPick. The adapter never changes durIndex itself; the
 * caller sets it and refreshes the rows.
 */
package io.legado.app.ui.video

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.BookChapter
import io.legado.app.databinding.ItemVideoChapterBinding

/** The player's chapter list; the chapter playing is blue, a tap plays another. */
class VideoChapterAdapter(context: Context, private val onPick: (Int) -> Unit) :
    RecyclerAdapter<BookChapter, ItemVideoChapterBinding>(context) {

    /**
     * -1 matches no row, so nothing is highlighted until a chapter is played.
     */
    var durIndex = -1

    override fun getViewBinding(parent: ViewGroup) = ItemVideoChapterBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemVideoChapterBinding, item: BookChapter, payloads: MutableList<Any>) {
        binding.tvChapterName.text = item.title
        binding.tvChapterName.setTextColor(if (holder.layoutPosition == durIndex) Color.rgb(30, 136, 229) else Color.DKGRAY)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemVideoChapterBinding) {
        // The position is read at tap time, so a row that has moved reports its current index.
        binding.root.setOnClickListener { onPick(holder.layoutPosition) }
    }
}
