/*
 * A deferred scroll restore posted to the mall list (caseIndex 0) or to the category list (any
 * other index). It does nothing if the fragment is detached, has left mall mode, or the selected
 * category has changed since it was posted.
 */
package io.legado.app.ui.main.explore

class ExploreScrollRunnable(val fragment: ExploreFragment, val categoryKey: String?, val position: ExploreMallCacheStore.ScrollPosition?, val caseIndex: Int) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                if (!fragment.isAdded || !fragment.isMallMode || fragment.selectedCategoryKey != categoryKey) return
                // Case 0 requires a non-null position, and a null one throws here.
                fragment.mallLayoutManager.scrollToPositionWithOffset(position!!.position, position!!.offset)
            }
            else -> {
                if (!fragment.isAdded || !fragment.isMallMode || fragment.selectedCategoryKey != categoryKey) return
                // Without a saved position the selected category is moved to the top, and a key
                // that is not found scrolls nothing.
                if (position == null) {
                    val index = fragment.mallCategoryAdapter.items
                        .indexOfFirst { it.key == categoryKey }
                        .takeIf { it >= 0 }
                    index?.let { fragment.mallCategoryLayoutManager.scrollToPositionWithOffset(it, 0) }
                } else {
                    fragment.mallCategoryLayoutManager.scrollToPositionWithOffset(position.position, position.offset)
                }
            }
        }
    }
}
