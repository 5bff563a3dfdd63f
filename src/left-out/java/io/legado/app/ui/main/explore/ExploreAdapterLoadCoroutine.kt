/*
 * Reads the lazily supplied book source, info map and login JS extensions and hands them, with the
 * action and title, to the adapter's runAction.
 */
package io.legado.app.ui.main.explore

import io.legado.app.data.entities.BookSource
import io.legado.app.ui.login.SourceLoginJsExtensions
import io.legado.app.utils.InfoMap

private suspend fun ExploreAdapterLoadCoroutine(adapter: ExploreAdapter, action: String, title: String, sourceDelegate: Lazy<BookSource>, infoMapDelegate: Lazy<InfoMap>, jsExtensionsDelegate: Lazy<SourceLoginJsExtensions>) {
    // Each Lazy is resolved only here, when the action actually runs.
    adapter.runAction(action, sourceDelegate.value, infoMapDelegate.value, title, jsExtensionsDelegate.value)
}
