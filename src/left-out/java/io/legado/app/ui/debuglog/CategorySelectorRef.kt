/*
 * Callable that sets the debug log category filter and also clears the source sub-category filter
 * whenever the chosen category is neither source nor RSS.
 */
package io.legado.app.ui.debuglog

import io.legado.app.model.debug.DebugCategory
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel

class CategorySelectorRef(
    private val viewModel: DebugLogViewModel
) : (DebugCategory) -> Unit {

    override fun invoke(p0: DebugCategory) {
        viewModel.typeFilter.value = p0
        // Sub categories only apply to source and RSS logs
        if (p0 != DebugCategory.SOURCE && p0 != DebugCategory.RSS) {
            viewModel.sourceTypeFilter.value = null
        }
    }
}
