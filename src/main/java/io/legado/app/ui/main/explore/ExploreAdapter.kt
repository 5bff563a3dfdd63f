/*
 * Binds each source to a row whose chip grid holds its explore kinds; at most one row is open at a
 * time, tracked by expandedUrl. A tap on a row swaps expandedUrl and redraws the old and the new
 * row. Binding an open row loads its kinds off the main thread in callBack.scope and lays them out
 * as chips. A long tap opens a popup whose actions go to SourceLoginDialog or
 * callBack.deleteSource.
 */
package io.legado.app.ui.main.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.chip.Chip
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.databinding.ItemFindBookBinding
import io.legado.app.help.source.exploreKinds
import io.legado.app.ui.login.SourceLoginDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The explore page's sources; tapping one expands its explore kinds (from `exploreKinds()`): a kind
 * with a url opens its book list, an `ERROR:` kind shows the error. A long tap offers deleting the
 * source and, for a source that needs one, its login.
 */
class ExploreAdapter(context: Context, @JvmField val callBack: ExploreAdapterCallback) :
    ListAdapter<BookSourcePart, ItemViewHolder>(ExploreDiffItemCallBack()) {

    private val inflater = LayoutInflater.from(context)
    /**
     * The url of the one expanded source, or null when every row is collapsed.
     */
    private var expandedUrl: String? = null
    /** When a kind's tap was last taken (ExploreItemTouchListener). */
    @JvmField
    var lastClickTime = 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ItemFindBookBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.binding as ItemFindBookBinding
        val source = getItem(position)
        binding.tvName.text = source.bookSourceName
        binding.glChild.removeAllViews()
        binding.glChild.isVisible = source.bookSourceUrl == expandedUrl
        if (binding.glChild.isVisible) refreshKinds(source, binding)
        binding.root.setOnClickListener {
            // Looked up before expandedUrl changes, so the row that was open is redrawn closed.
            // Tapping the open row itself closes it, and both notifies then hit the same row.
            val previous = currentList.indexOfFirst { it.bookSourceUrl == expandedUrl }
            expandedUrl = if (source.bookSourceUrl == expandedUrl) null else source.bookSourceUrl
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        binding.root.setOnLongClickListener { view ->
            PopupMenu(view.context, view).apply {
                inflate(R.menu.explore_item)
                // The login entry appears only when the full source has a non-blank loginUrl.
                menu.findItem(R.id.menu_login).isVisible = !source.getBookSource()?.loginUrl.isNullOrBlank()
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_login -> (view.context as? AppCompatActivity)?.let { activity ->
                            SourceLoginDialog.show(activity, source.bookSourceUrl, BookSourceLoginCallback(this@ExploreAdapter, source, binding))
                        }
                        else -> callBack.deleteSource(source)
                    }
                    true
                }
            }.show()
            // Returning true consumes the long tap, so no click follows it.
            true
        }
    }

    /** Lists the source's explore kinds in its row again. */
    fun refreshKinds(source: BookSourcePart, binding: ItemFindBookBinding) {
        callBack.scope.launch {
            val kinds = withContext(Dispatchers.IO) { source.getBookSource()?.exploreKinds().orEmpty() }
            // The holder may have been rebound to another source while the kinds loaded. The kinds
            // are shown only if the row still bears this source's name.
            if (binding.tvName.text == source.bookSourceName) showKinds(binding, source, kinds)
        }
    }

    private fun showKinds(binding: ItemFindBookBinding, source: BookSourcePart, kinds: List<ExploreKind>) {
        binding.glChild.removeAllViews()
        kinds.forEach { kind ->
            val chip = Chip(binding.root.context)
            chip.text = kind.title
            // Each chip's taps are handled by ExploreItemTouchListener, which is given the
            // adapter, the kind and the source url.
            chip.setOnTouchListener(ExploreItemTouchListener(this, kind, source.bookSourceUrl))
            binding.glChild.addView(chip)
        }
    }
}
