/*
 * Loads a section's info and one page of its posts on the IO dispatcher, then writes the results
 * into the detail activity and rebinds the section. Posts are appended, and the activity's page
 * counter and hasMore flag advance from the result. After success or failure, loading and the
 * refresh spinner are cleared.
 */
package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaCommunitySection
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SectionDetailLoadAction(
    private val activity: CommunitySectionDetailActivity,
    private val resetSubSection: Boolean,
) {
    suspend fun load() {
        val remote = runCatching {
            withContext(Dispatchers.IO) {
                val detail = ChaChaApi.communitySectionInfo(activity.sectionId)
                // Clearing the sub-section before the query makes this page cover the whole
                // section; this write happens on the IO thread.
                if (resetSubSection) activity.subSection = null
                // A non-positive id from the server falls back to the activity's own sectionId.
                val sectionId = detail.id.takeIf { value -> value > 0 } ?: activity.sectionId
                val subSectionId = activity.subSection?.id?.takeIf { value -> value > 0 }
                val page = ChaChaApi.communityPosts(sectionId = sectionId, subSection = subSectionId, page = activity.page, pageSize = 20)
                detail to page
            }
        }
        remote.onSuccess { (detail, page) ->
            activity.section = detail
            activity.posts += page.list
            // A pagecount of zero or less counts as unknown and keeps paging. Otherwise, with
            // pagecount 3, page 2 gives true and page 3 gives false.
            activity.hasMore = page.pagecount <= 0 || activity.page < page.pagecount
            // The counter advances only when posts arrived, so an empty page is requested again
            // next time.
            if (page.list.isNotEmpty()) activity.page += 1
            CommunitySectionDetailActivity.bindSection(activity, detail)
        }.onFailure { error ->
            if (error !is kotlinx.coroutines.CancellationException) {
                activity.binding.listContainer.removeAllViews()
                activity.binding.listContainer.addView(activity.createMessageView(error.localizedMessage ?: "版块加载失败"))
                ToastUtils.showToast(activity, error.localizedMessage ?: "版块加载失败")
            }
        }
        // Reached after both outcomes, since runCatching caught every exception.
        activity.loading = false
        activity.binding.swipeRefresh.isRefreshing = false
    }
}

/** Loads the section and the first page of its posts; [initial] also drops the chosen sub-section. */
internal suspend fun fetchSectionDetail(activity: CommunitySectionDetailActivity, initial: Boolean) =
    SectionDetailLoadAction(activity, initial).load()

/** Loads the next page of the section's posts (the chosen sub-section's, if any). */
internal suspend fun fetchSectionPosts(activity: CommunitySectionDetailActivity, section: ChaChaCommunitySection, reset: Boolean) =
    SectionDetailLoadAction(activity, false).load()
