/*
 * Shows a mixed explore list of section headings, book rows and one kind of status line in a
 * RecyclerView. Each row's item class picks its view type, which picks its layout. Binding then
 * fills that layout from the item. User actions go out through the callback: opening a book,
 * checking whether it is in the bookshelf, and retrying after an error. New lists arrive through
 * setItems. That method diffs them against the current rows, using stableId together with
 * ExploreMallDiffCallback.
 */
package io.legado.app.ui.main.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.ItemExploreMallRankRowBinding
import io.legado.app.databinding.ItemExploreMallSectionTitleBinding
import io.legado.app.databinding.ItemExploreMallStatusBinding
import io.legado.app.help.config.AppConfig

class ExploreMallAdapter(
    context: Context,
    private val callback: ExploreAdapterCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * The rows on screen. They should only change through setItems so that the adapter's
     * notifications stay in step with the data.
     */
    val items = ArrayList<ExploreMallItem>()

    fun setItems(newItems: List<ExploreMallItem>) {
        // The diff gets a copy of the old rows because the next line clears this list. It runs on
        // the calling thread before any change is made.
        val diff = DiffUtil.calculateDiff(ExploreMallDiffCallback(ArrayList(items), newItems, this))
        items.clear()
        items.addAll(newItems)
        // Updates are sent only after the list holds the new rows, because the views RecyclerView
        // rebinds read from items.
        diff.dispatchUpdatesTo(this)
    }

    // Key identifying the same entry across list updates
    fun stableId(item: ExploreMallItem): String {
        // For example, a book with origin A and bookUrl B gives "book:A:B". All status rows share
        // the key "status", so a status message replaced by another status is matched as the same
        // row and only its content is compared.
        return when (item) {
            is SectionItem -> "section:${item.title}"
            is BookItem -> "book:${item.book.origin}:${item.book.bookUrl}"
            is StatusItem -> "status"
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SectionItem -> VIEW_TYPE_SECTION
            is BookItem -> VIEW_TYPE_BOOK
            is StatusItem -> VIEW_TYPE_STATUS
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION -> {
                val binding = ItemExploreMallSectionTitleBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }

            VIEW_TYPE_BOOK -> {
                val binding = ItemExploreMallRankRowBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }

            else -> {
                val binding = ItemExploreMallStatusBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because every holder built in onCreateViewHolder is an ItemViewHolder.
        val viewBinding = (holder as ItemViewHolder).binding
        when (val item = items[position]) {
            is SectionItem -> {
                val binding = viewBinding as ItemExploreMallSectionTitleBinding
                binding.tvTitle.text = item.title
                binding.tvSummary.text = item.summary
                binding.tvSummary.isGone = item.summary.isNullOrBlank()
                // The "more" view is always hidden on section headings.
                binding.tvMore.isGone = true
            }

            is BookItem -> {
                val binding = viewBinding as ItemExploreMallRankRowBinding
                val book = item.book
                binding.tvName.text = book.name
                // If the author is blank, the source's name is shown in its place.
                binding.tvAuthor.text = book.author.takeIf { it.isNotBlank() } ?: book.originName
                // The label row is hidden when there are no kinds, and labels are only set when at
                // least one exists.
                binding.llKind.isGone = book.kindList.isEmpty()
                if (book.kindList.isNotEmpty()) {
                    binding.llKind.setLabels(book.kindList)
                }
                // Fallback order: the trimmed intro, then the latest chapter title, then a fixed
                // placeholder text. Blank values are skipped.
                binding.tvIntro.text = book.intro?.trim()
                    ?.takeIf { it.isNotBlank() }
                    ?: book.latestChapterTitle?.takeIf { it.isNotBlank() }
                    ?: "暂无简介"
                // The bookshelf icon is visible only when the callback finds this name and author
                // pair in the bookshelf.
                binding.ivInBookshelf.isGone = !callback.isInBookshelf(book.name, book.author)
                binding.ivCover.load(
                    book.coverUrl,
                    book.name,
                    book.author,
                    AppConfig.loadCoverOnlyWifi,
                    book.origin
                )
                // The listener is set again on every bind, so a recycled view opens the book it
                // now shows.
                binding.root.setOnClickListener {
                    callback.openBook(book)
                }
            }

            is StatusItem -> {
                val binding = viewBinding as ItemExploreMallStatusBinding
                binding.statusText.text = item.message
                // Only error messages are clickable. A click on a non-error status does nothing,
                // because the listener checks isError again.
                binding.statusText.isClickable = item.isError
                binding.root.setOnClickListener {
                    if (item.isError) {
                        run {
                            callback.refreshExplore()
                        }
                    }
                }
            }
        }
    }

    /**
     * These values only need to be distinct from each other. onCreateViewHolder maps them back to
     * layouts.
     */
    private companion object {
        const val VIEW_TYPE_SECTION = 3
        const val VIEW_TYPE_BOOK = 4
        const val VIEW_TYPE_STATUS = 5
    }
}
