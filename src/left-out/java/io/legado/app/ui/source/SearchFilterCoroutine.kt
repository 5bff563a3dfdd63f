/*
 * Runs the dialog's filter for the query on the calling dispatcher, then switches to the main
 * thread to store the results and update the views. When nothing matches, only the empty view
 * stays visible. Otherwise the results are grouped by source name, counted, and handed to the
 * adapter.
 */
package io.legado.app.ui.source

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchFilterCoroutine(
    val dialog: BaseContentSearchDialog<*>,
    val query: String,
    val filteredItems: List<SourceFieldItem>,
) {
    suspend operator fun invoke(): Unit {
        val filteredResults = dialog.filterItems(query, filteredItems)
        withContext(Dispatchers.Main) {
            dialog.results = filteredResults
            if (filteredResults.isEmpty()) {
                dialog.binding().resultList.visibility = View.GONE
                dialog.binding().progressBar.visibility = View.GONE
                dialog.binding().countText.visibility = View.GONE
                dialog.binding().emptyView.visibility = View.VISIBLE
                return@withContext
            }
            dialog.binding().progressBar.visibility = View.GONE
            dialog.binding().emptyView.visibility = View.GONE
            dialog.binding().resultList.visibility = View.VISIBLE
            dialog.binding().countText.visibility = View.VISIBLE
            val totalCount = filteredResults.size
            // groupBy keeps the order in which source names first appear, so results from A, B, A
            // give two groups and three matches, with A first.
            val groupedMap = filteredResults.groupBy { it.sourceName }
            val groupCount = groupedMap.size
            dialog.binding().countText.text = "在 $groupCount 个源中找到 $totalCount 个匹配"
            // Clearing before refilling means names from an earlier query never remain.
            dialog.sourceNames.clear()
            val iterator = groupedMap.keys.iterator()
            while (iterator.hasNext()) {
                dialog.sourceNames.add(iterator.next())
            }
            val adapter = dialog.adapterLazy.value
            adapter.groupedResults = groupedMap
            adapter.updateItems()
            adapter.notifyDataSetChanged()
            dialog.binding().resultList.scrollToPosition(0)
        }
    }
}
