/*
 * Maps an integer index to one change on the shared UrlRecordViewModel's filters, so one callable
 * type can serve several reset or toggle controls. Indexes 0 and 2–5 each clear a single filter, 1
 * clears all five, 6 toggles a success-only filter and any other value toggles a failure-only
 * filter. Every branch then calls applyFilters so the view model recomputes with the new state.
 */
package io.legado.app.ui.urlRecord

/**
 * Clears or toggles the view model's filters, then re-applies them.
 */
class FilterResetAction(
    private val viewModel: UrlRecordViewModel,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                viewModel.domainFilter = null
                viewModel.applyFilters()
            }
            1 -> {
                viewModel.domainFilter = null
                viewModel.methodFilter = null
                viewModel.sourceFilter = null
                viewModel.successFilter = null
                viewModel.statusCodeFilter = null
                viewModel.applyFilters()
            }
            2 -> {
                viewModel.methodFilter = null
                viewModel.applyFilters()
            }
            3 -> {
                viewModel.sourceFilter = null
                viewModel.applyFilters()
            }
            4 -> {
                viewModel.successFilter = null
                viewModel.applyFilters()
            }
            5 -> {
                viewModel.statusCodeFilter = null
                viewModel.applyFilters()
            }
            6 -> {
                // This is a tri-state toggle. true becomes null, while null or false becomes true,
                // so pressing the same control twice removes the filter.
                viewModel.successFilter = if (viewModel.successFilter == true) null else true
                viewModel.applyFilters()
            }
            else -> {
                // This mirrors index 6 for failures and also catches negative or out-of-range
                // indexes. false becomes null, and anything else becomes false.
                viewModel.successFilter = if (viewModel.successFilter == false) null else false
                viewModel.applyFilters()
            }
        }
    }
}
