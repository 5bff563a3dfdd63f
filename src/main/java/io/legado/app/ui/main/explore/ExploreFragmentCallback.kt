/*
 * Routes observed values into the explore fragment's mall views, and caseIndex picks the handler.
 * Index 0 sets the refresh spinner, 1 redraws book rows, 2 replaces the mall items and then
 * restores or resets the scroll, and any other index applies a category update. Each branch casts
 * the value to the type it expects, so a value of the wrong type throws. Scroll changes are posted
 * to the RecyclerViews so they run after the new items are set.
 */
package io.legado.app.ui.main.explore

class ExploreFragmentCallback(val fragment: ExploreFragment, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A null value counts as not refreshing.
                val refreshing = value as Boolean?
                fragment.binding.mallRefresh.isRefreshing = refreshing == true
                return Unit
            }
            1 -> {
                value as String
                val adapter = fragment.mallAdapter
                // The string value is unused, and only BookItem rows are redrawn while other item
                // kinds keep their views.
                adapter.items.forEachIndexed { index, ele ->
                    if (ele is BookItem) {
                        adapter.notifyItemChanged(index)
                    }
                }
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<ExploreMallItem>
                // The position and top offset are read before setItems, so the scroll state from
                // before the swap can be reapplied.
                val firstVisibleItemPosition = fragment.mallLayoutManager.findFirstVisibleItemPosition()
                val offset = fragment.mallLayoutManager.findViewByPosition(firstVisibleItemPosition)?.top
                val sectionKey = (items.firstOrNull() as? SectionItem)?.key
                // Only keep the scroll position when the list still shows the same section
                val sameSection = sectionKey != null && sectionKey == fragment.lastSectionKey
                val adapter = fragment.mallAdapter
                adapter.setItems(items)
                fragment.lastSectionKey = sectionKey

                // In any other case, such as a new section, no visible row (-1) or mall mode being
                // off, the list jumps back to the top.
                if (fragment.isMallMode && sameSection && firstVisibleItemPosition > -1 && offset != null) {
                    fragment.binding.rvMall.post {
                        fragment.mallLayoutManager.scrollToPositionWithOffset(firstVisibleItemPosition, offset)
                    }
                } else {
                    fragment.binding.rvMall.post {
                        fragment.mallLayoutManager.scrollToPosition(0)
                    }
                }
                return Unit
            }
            else -> {
                val update = value as CategoryUpdate
                fragment.selectedCategoryKey = update.selectedKey
                val categoryAdapter = fragment.mallCategoryAdapter
                categoryAdapter.setItems(update.categories, update.selectedKey)

                val sourceUrl = fragment.mallSourceUrl.orEmpty()
                // The category list scroll is restored once per source URL, and later updates for
                // the same source leave it where it is.
                if (fragment.restoredSourceUrl != sourceUrl) {
                    fragment.restoredSourceUrl = sourceUrl
                    // This may be null, and then the runnable scrolls to the selected category
                    // instead.
                    val restoreTarget = ExploreMallCacheStore.cache().categoryScrollPositions[sourceUrl]
                    fragment.binding.rvMallCategory.post(ExploreScrollRunnable(fragment, update.selectedKey, restoreTarget, 1))
                }

                // Mall scroll positions are keyed by source URL and category key, for example
                // "src:fantasy", and with no stored entry no restore is posted.
                val key = "${fragment.mallSourceUrl.orEmpty()}:${update.selectedKey}"
                val categoryRestoreTarget = ExploreMallCacheStore.cache().scrollPositions[key]
                if (categoryRestoreTarget != null) {
                    fragment.binding.rvMall.post(ExploreScrollRunnable(fragment, update.selectedKey, categoryRestoreTarget, 0))
                }
                return Unit
            }
        }
    }
}
