/*
 * Selects an RSS source by URL, using the first entry in the view model's flowLogs whose sourceUrl
 * matches.
 */
package io.legado.app.ui.debuglog

import io.legado.app.data.entities.RssSource
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

/**
 * RSS 源选中
 */
class RssSourceSelectAction(private val viewModel: DebugLogViewModel) : (String) -> Unit {
    override fun invoke(sourceUrl: String) {
        // selectedSource and selectedRule are set together, so a URL with no match clears both to
        // null.
        val source: RssSource? = viewModel.flowLogs.value.find { it.sourceUrl == sourceUrl }
        viewModel.selectedSource.value = if (source != null) sourceUrl else null
        viewModel.selectedRule.value = source
    }
}
