/*
 * Callable that sets the source sub-category filter. When the entity view is picked, it starts a
 * load of enabled book sources or enabled RSS sources, chosen by the current category. Each load
 * runs through the view model's execute, and its error and success handlers are then attached to
 * the returned task. Categories other than source and RSS load nothing.
 */
package io.legado.app.ui.debuglog

import io.legado.app.help.coroutine.CoroutineCallback
import io.legado.app.model.debug.DebugCategory
import io.legado.app.model.debug.SourceSubCategory
import io.legado.app.ui.debuglog.viewmodel.BookSourceLoadErrorHandler
import io.legado.app.ui.debuglog.viewmodel.BookSourcesPublisher
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel
import io.legado.app.ui.debuglog.viewmodel.EnabledBookSourceLoader
import io.legado.app.ui.debuglog.viewmodel.EnabledRssSourceLoader
import io.legado.app.ui.debuglog.viewmodel.RssSourceLoadErrorHandler
import io.legado.app.ui.debuglog.viewmodel.RssSourcesPublisher

class SubCategorySelectorRef(
    private val viewModel: DebugLogViewModel
) : (SourceSubCategory?) -> Unit {

    override fun invoke(subCategory: SourceSubCategory?) {
        viewModel.sourceTypeFilter.value = subCategory
        // The source lists are loaded the first time the entity view is opened
        if (subCategory == SourceSubCategory.ENTITY) {
            when (viewModel.typeFilter.value) {
                DebugCategory.SOURCE -> {
                    // The book source load runs only while recent logs are empty, so picking the
                    // entity view again repeats the load as long as that list stays empty.
                    if (viewModel.recentLogs.value.isEmpty()) {
                        // The error handler and the success publisher are set on the task right
                        // after execute returns it, and both receive this view model.
                        val task = viewModel.execute(block = EnabledBookSourceLoader(null))
                        task.errorCallback = CoroutineCallback(null, BookSourceLoadErrorHandler(viewModel, null))
                        task.successCallback = CoroutineCallback(null, BookSourcesPublisher(viewModel, null))
                    }
                }

                DebugCategory.RSS -> {
                    // The RSS branch uses the flow logs being empty as its guard, not the recent
                    // logs.
                    if (viewModel.flowLogs.value.isEmpty()) {
                        val task = viewModel.execute(block = EnabledRssSourceLoader(null))
                        task.errorCallback = CoroutineCallback(null, RssSourceLoadErrorHandler(viewModel, null))
                        task.successCallback = CoroutineCallback(null, RssSourcesPublisher(viewModel, null))
                    }
                }

                else -> Unit
            }
        }
    }
}
