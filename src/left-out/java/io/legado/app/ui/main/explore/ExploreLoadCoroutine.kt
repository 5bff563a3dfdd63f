/*
 * Runs one explore action through the adapter as a suspendable call, built from lazy inputs.
 */
package io.legado.app.ui.main.explore

import io.legado.app.data.entities.BookSource
import io.legado.app.ui.login.SourceLoginJsExtensions
import io.legado.app.utils.InfoMap

class ExploreLoadCoroutine(
  private val adapter: ExploreAdapter,
  private val action: String,
  private val title: String,
  private val source: Lazy<BookSource>,
  private val infoMap: Lazy<InfoMap>,
  private val sourceJsExtensions: Lazy<SourceLoginJsExtensions>,
) {
  /**
   * Each Lazy is read only here, so the source, info map and extensions are not built until the
   * call runs.
   */
  suspend operator fun invoke() {
    adapter.runExploreAction(
      action,
      source.value,
      infoMap.value,
      title,
      sourceJsExtensions.value
    )
  }
}
