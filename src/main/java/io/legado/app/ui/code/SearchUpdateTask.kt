/*
 * Searches one source's JSON rules for a query and shows the hits. On the IO dispatcher it walks
 * searchIndex group by group and reads each listed field from the top level or from that group's
 * rule object. It records every case-insensitive occurrence with a context snippet and drops
 * groups that have no hits. It then switches the view between the empty state and the result list.
 */
package io.legado.app.ui.code

import android.view.View
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RuleSearchDialog.SearchUpdateTask(
    jsonObject: com.google.gson.JsonObject,
    query: String
) {
    // Lookup and matching run off the main thread, and the view changes below run after
    // withContext returns.
    val searchResults = withContext(Dispatchers.IO) {
        val results = mutableListOf<SourceResult>()
        val lowerQuery = query.lowercase()

        // Each searchIndex entry maps a group key to (fieldPath, displayName) pairs, and each
        // group yields at most one SourceResult.
        searchIndex.forEach { (type, fields) ->
            val matches = mutableListOf<MatchResult>()

            fields.forEach { (fieldPath, displayName) ->
                // 订阅源直接取顶层字段，书源按分组取对应规则对象中的字段
                val element: JsonElement? = if (sourceType == "rssSource") {
                    if (jsonObject.has(fieldPath)) jsonObject.get(fieldPath) else null
                } else when (type) {
                    "base" -> if (jsonObject.has(fieldPath)) jsonObject.get(fieldPath) else null
                    "search" -> if (fieldPath == "searchUrl") {
                        // searchUrl and exploreUrl sit on the source object itself rather than
                        // inside ruleSearch or ruleExplore.
                        if (jsonObject.has("searchUrl")) jsonObject.get("searchUrl") else null
                    } else {
                        val rule: JsonObject? = jsonObject.getAsJsonObject("ruleSearch")
                        if (rule != null && rule.has(fieldPath)) rule.get(fieldPath) else null
                    }
                    "explore" -> if (fieldPath == "exploreUrl") {
                        if (jsonObject.has("exploreUrl")) jsonObject.get("exploreUrl") else null
                    } else {
                        val rule: JsonObject? = jsonObject.getAsJsonObject("ruleExplore")
                        if (rule != null && rule.has(fieldPath)) rule.get(fieldPath) else null
                    }
                    "info" -> {
                        val rule: JsonObject? = jsonObject.getAsJsonObject("ruleBookInfo")
                        if (rule != null && rule.has(fieldPath)) rule.get(fieldPath) else null
                    }
                    "toc" -> {
                        val rule: JsonObject? = jsonObject.getAsJsonObject("ruleToc")
                        if (rule != null && rule.has(fieldPath)) rule.get(fieldPath) else null
                    }
                    "content" -> {
                        val rule: JsonObject? = jsonObject.getAsJsonObject("ruleContent")
                        if (rule != null && rule.has(fieldPath)) rule.get(fieldPath) else null
                    }
                    "article" -> {
                        val rule: JsonObject? = jsonObject.getAsJsonObject("ruleArticle")
                        if (rule != null && rule.has(fieldPath)) rule.get(fieldPath) else null
                    }
                    else -> null
                }
                // return@forEach skips missing and JSON-null fields and moves on to the next
                // field. Primitives give their plain text, while arrays and objects are matched
                // against their JSON text.
                val fieldValue = element
                    ?.takeIf { !it.isJsonNull }
                    ?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
                    ?: return@forEach
                // Both sides are lowercased so matching ignores case, and the indexes found are
                // used to cut snippets from the original-case fieldValue.
                val lowerValue = fieldValue.lowercase()

                // 查找所有匹配位置
                if (lowerValue.contains(lowerQuery)) {
                    var startIndex = 0
                    while (true) {
                        val index = lowerValue.indexOf(lowerQuery, startIndex)
                        if (index == -1) break

                        // 构建搜索词的上下文显示（前后各50字符）
                        val padding = 50
                        // For a 300-character value, a 4-character query at index 120 gives start
                        // 70 and end 174, so both sides get "...". A hit at index 10 starts at 0
                        // and has no leading ellipsis.
                        val start = maxOf(0, index - padding)
                        val end = minOf(fieldValue.length, index + query.length + padding)
                        val matchedText = buildString {
                            if (start > 0) append("...")
                            append(fieldValue.substring(start, end))
                            if (end < fieldValue.length) append("...")
                        }

                        matches.add(
                            MatchResult(
                                fieldPath,
                                index,
                                displayName,
                                matchedText,
                                fieldValue,
                                query
                            )
                        )
                        // Stepping by one instead of by the query length also records overlapping
                        // hits: "aa" in "aaa" matches at 0 and 1.
                        startIndex = index + 1
                    }
                }
            }

            if (matches.isNotEmpty()) {
                // The tab label falls back to the raw group key when tabNames has no entry for it.
                results.add(SourceResult(type, tabNames[type] ?: type, matches))
            }
        }
        results
    }

    // 更新结果列表
    if (searchResults.isEmpty()) {
        binding.recyclerView.visibility = View.GONE
        binding.rotateLoading.visibility = View.GONE
        binding.resultCountText.visibility = View.GONE
        binding.emptyStateLayout.visibility = View.VISIBLE
    } else {
        binding.rotateLoading.visibility = View.GONE
        binding.emptyStateLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.resultCountText.visibility = View.VISIBLE

        // 统计匹配总数
        val totalMatches = searchResults.sumOf { it.matches.size }
        binding.resultCountText.text = "找到 $totalMatches 个匹配结果"

        // 构建结果列表
        resultKeys.clear()
        // resultKeys follows the same order as the groups given to the adapter, so entry i in one
        // is group i in the other.
        searchResults.forEach { resultKeys.add(it.tabKey) }
        adapter.items = searchResults
        adapter.refresh()
        adapter.notifyDataSetChanged()

        // 滚动到顶部
        binding.recyclerView.scrollToPosition(0)
    }
}
