/*
 * Routes clicks on the source check screen to its view model, choosing the action by a type code
 * fixed at construction.
 */
package io.legado.app.ui.book.source.check

class CheckSourceClickHandler(
    private val viewModel: CheckSourceViewModel,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Even codes 0 to 6 open the clicked result's source by url, odd codes 1 to 7 select the
        // clicked filter, and any other code toggles a source url.
        when (type) {
            0 -> (p1 as CheckResult).let { viewModel.onSourceClick(it.sourceUrl) }
            1 -> (p1 as CheckFilter).let { viewModel.selectFilter(it) }
            2 -> (p1 as CheckResult).let { viewModel.onSourceClick(it.sourceUrl) }
            3 -> (p1 as CheckFilter).let { viewModel.selectFilter(it) }
            4 -> (p1 as CheckResult).let { viewModel.onSourceClick(it.sourceUrl) }
            5 -> (p1 as CheckFilter).let { viewModel.selectFilter(it) }
            6 -> (p1 as CheckResult).let { viewModel.onSourceClick(it.sourceUrl) }
            7 -> (p1 as CheckFilter).let { viewModel.selectFilter(it) }
            else -> (p1 as String).let {
                // 已选中则移除，否则加入
                val s = if (viewModel.selectedSourceUrls.contains(it)) {
                    // For example, with a and b selected, clicking b leaves a, and clicking c
                    // gives a, b and c.
                    viewModel.selectedSourceUrls - it
                } else {
                    viewModel.selectedSourceUrls + it
                }
                // The toggled collection is new and is handed to the view model; the current one
                // is not changed in place.
                viewModel.updateSelectedSourceUrls(s)
            }
        }
    }
}
