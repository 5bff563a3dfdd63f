package io.legado.app.ui.code

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogRuleSearchBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Searches the rules of a book or RSS source given as JSON text: typing a query lists the matches
 * grouped by tab and field, each with a snippet; a tapped match goes to [onResult] with its tab key
 * and the dialog closes. Text that is no JSON object finds nothing.
 */
class RuleSearchDialog(
    sourceText: String,
    val onResult: (tabKey: String, match: MatchResult) -> Unit
) : BaseDialogFragment(R.layout.dialog_rule_search, true) {

    val binding by viewBinding(DialogRuleSearchBinding::bind)

    /**
     * This is parsed once, at construction. Text that is not a JSON object gives null, and then
     * the search index is empty.
     */
    val sourceJson: JsonObject? =
        runCatching { JsonParser.parseString(sourceText).asJsonObject }.getOrNull()

    /** An RSS source keeps its rules at the top level; a book source groups them by tab. */
    val sourceType: String =
        if (sourceJson?.has("sourceUrl") == true && !sourceJson.has("bookSourceUrl")) "rssSource" else "bookSource"

    /** The tabs in their order, with their names. */
    val tabNames = mapOf(
        "base" to "基本", "search" to "搜索", "explore" to "发现", "info" to "详情",
        "toc" to "目录", "content" to "正文", "article" to "文章"
    )

    /** The searched fields of each tab, as (field path, display name), taken from the source. */
    val searchIndex: Map<String, List<Pair<String, String>>> = buildSearchIndex()

    val resultKeys = mutableListOf<String>()

    /**
     * A tap reports the match before dismissing, so onResult runs while the dialog is still
     * showing.
     */
    val adapter by lazy {
        RuleSearchResultAdapter { tabKey, match ->
            onResult(tabKey, match)
            // Allowing state loss keeps a tap that arrives after the state is saved from throwing.
            dismissAllowingStateLoss()
        }
    }

    private var searchJob: Job? = null

    override fun onFragmentCreated(view: View) {
        binding.toolbar.setTitle(R.string.rule_search)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.clearButton.setOnClickListener { binding.searchEditText.setText("") }
        binding.searchEditText.doAfterTextChanged { search(it?.toString().orEmpty()) }
    }

    /** An empty query shows the initial state; any other waits for typing to pause, then searches. */
    private fun search(query: String) {
        // Cancelling the previous job drops a search that is still waiting when another key is
        // typed.
        searchJob?.cancel()
        binding.clearButton.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyStateLayout.visibility = View.GONE
        if (query.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.resultCountText.visibility = View.GONE
            binding.rotateLoading.visibility = View.GONE
            binding.initialStateLayout.visibility = View.VISIBLE
            return
        }
        binding.initialStateLayout.visibility = View.GONE
        binding.rotateLoading.visibility = View.VISIBLE
        searchJob = lifecycleScope.launch { SearchDebounce(query) }
    }

    private fun buildSearchIndex(): Map<String, List<Pair<String, String>>> {
        val json = sourceJson ?: return emptyMap()
        val index = hashMapOf<String, MutableList<Pair<String, String>>>()
        // The display name is the field path itself.
        fun add(tab: String, field: String) = index.getOrPut(tab) { mutableListOf() }.add(field to field)
        if (sourceType == "rssSource") {
            // In an RSS source, keys that start with "rule" go under the article tab and all other
            // keys go under base.
            json.keySet().forEach { add(if (it.startsWith("rule")) "article" else "base", it) }
        } else {
            // The rule object keys themselves are not indexed; their inner fields are indexed
            // under their tab.
            json.keySet().filter { it !in ruleObjects.values }.forEach { add(tabOfUrl[it] ?: "base", it) }
            ruleObjects.forEach { (tab, key) ->
                val rule = json.get(key)
                // A rule that is missing or is not an object adds nothing.
                if (rule is JsonObject) rule.keySet().forEach { add(tab, it) }
            }
        }
        // Tabs follow the order of tabNames, and tabs without fields are dropped. Both mapOf and
        // toMap keep insertion order.
        return tabNames.keys.mapNotNull { tab -> index[tab]?.let { tab to it } }.toMap()
    }

    override fun onStart() {
        super.onStart()
        // The dialog is sized to fill the screen. This is done in onStart, when the dialog's
        // window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /** The rule object of a book source that holds each tab's fields. */
        val ruleObjects = mapOf(
            "search" to "ruleSearch", "explore" to "ruleExplore", "info" to "ruleBookInfo",
            "toc" to "ruleToc", "content" to "ruleContent", "article" to "ruleArticle"
        )

        /** The top-level fields of a book source that belong to a tab other than the base one. */
        val tabOfUrl = mapOf("searchUrl" to "search", "exploreUrl" to "explore")
    }
}
