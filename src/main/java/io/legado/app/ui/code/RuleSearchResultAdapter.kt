/*
 * Flattens per-tab search results into one RecyclerView list in which header rows and match rows
 * share a single adapter. Setting items clears the folded set, and refresh rebuilds the rows from
 * items and that set. A caller must then notify the adapter itself, while a header tap does both
 * steps on its own. Binding reads rows by position, so the rows must be rebuilt before any change
 * is announced, or positions point at stale rows.
 */
package io.legado.app.ui.code

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.databinding.ItemRuleSearchHeaderBinding
import io.legado.app.databinding.ItemRuleSearchResultBinding

/**
 * Lists [items] as a header per tab followed by its matches; a header's tap folds or unfolds its
 * tab, a match's tap hands its tab key and match to [onResultClick].
 */
class RuleSearchResultAdapter(
    val onResultClick: (tabKey: String, match: MatchResult) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A new result set starts with every tab unfolded. */
    var items: List<SourceResult> = emptyList()
        set(value) {
            field = value
            // Folds are keyed by tab, so clearing them here keeps a fold from an earlier result
            // set off a new one; the rows stay as they were until refresh runs.
            collapsed.clear()
        }

    /**
     * Keys of the folded tabs; a header's tap adds or removes its own key.
     */
    private val collapsed = mutableSetOf<String>()
    /**
     * The rows that getItemCount and onBindViewHolder read; they only change in refresh.
     */
    private val rows = mutableListOf<ListItem>()

    /** Rebuilds the rows from [items] and the folded tabs. */
    fun refresh() {
        rows.clear()
        items.forEach { result ->
            rows.add(HeaderItem(result))
            // A folded tab keeps its header row. For example, two tabs with 3 and 2 matches give 7
            // rows, or 4 rows when the first is folded.
            if (result.tabKey !in collapsed) result.matches.forEach { rows.add(ResultItem(result, it)) }
        }
    }

    private class HeaderViewHolder(val binding: ItemRuleSearchHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = rows.size

    /**
     * Headers are type 0 and matches type 1, and onCreateViewHolder picks its holder by the same
     * two numbers.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position] is HeaderItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) HeaderViewHolder(ItemRuleSearchHeaderBinding.inflate(inflater, parent))
        else RuleSearchResultViewHolder(this, ItemRuleSearchResultBinding.inflate(inflater, parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is HeaderItem -> (holder as HeaderViewHolder).binding.run {
                val key = row.result.tabKey
                tabNameText.text = row.result.tabName
                matchCountText.text = row.result.matches.size.toString()
                // A folded header turns its icon by -90 degrees; an unfolded one shows it at 0.
                expandIcon.rotation = if (key in collapsed) -90f else 0f
                root.setOnClickListener {
                    // remove returns false when the key was not folded, so this one line unfolds a
                    // folded tab and folds an unfolded one.
                    if (!collapsed.remove(key)) collapsed.add(key)
                    refresh()
                    // The whole list is redrawn because folding or unfolding shifts the position
                    // of every later row.
                    notifyDataSetChanged()
                }
            }
            is ResultItem -> (holder as RuleSearchResultViewHolder).run {
                val match = row.fieldResult
                binding.fieldNameText.text = match.displayName
                binding.matchedText.text = highlight(match.matchedText, match.query)
                // The tab key comes from the row's SourceResult, so the callback gets the same key
                // the header shows.
                binding.root.setOnClickListener { adapter.onResultClick(row.tabResult.tabKey, match) }
            }
        }
    }

    /** Marks each occurrence of [query] in [text], ignoring case. */
    private fun highlight(text: String, query: String): SpannableString {
        val spannable = SpannableString(text)
        // The search ignores case, so the query "css" also marks "CSS".
        var start = text.indexOf(query, 0, true)
        // The emptiness test keeps an empty query from looping, since its start would never move
        // past 0.
        while (query.isNotEmpty() && start >= 0) {
            spannable.setSpan(
                BackgroundColorSpan(Color.YELLOW), start, start + query.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The next search starts after this hit, so hits never overlap: in "aaa" the query
            // "aa" marks only 0 to 2.
            start = text.indexOf(query, start + query.length, true)
        }
        return spannable
    }
}
