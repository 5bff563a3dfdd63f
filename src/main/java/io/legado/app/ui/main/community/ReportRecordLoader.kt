/*
 * Loads one page of the user's report records and rebuilds the activity's list from every record
 * gathered so far. load fetches activity.page, 20 rows at a time, on the IO dispatcher. It merges
 * the rows into activity.records, advances the page, then redraws every card plus a footer. The
 * page, records, endReached and loading values are state shared with the activity, and load clears
 * loading and the refresh spinner whatever the result.
 */
package io.legado.app.ui.main.community

import android.view.Gravity
import android.widget.LinearLayout
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportRecordLoader(private val activity: CommunityReportRecordActivity) {

    suspend fun load() {
        runCatching {
            withContext(Dispatchers.IO) {
                ReportRecordFetcher(activity).fetch()
            }
        }.onSuccess { data ->
            if (activity.page == 1) activity.records.clear()
            activity.records.addAll(data.list)
            // true while more pages can be loaded
            activity.endReached = data.pagecount <= 0 || activity.page < data.pagecount
            // The page advances only when rows came back, so an empty page is requested again next
            // time.
            if (data.list.isNotEmpty()) activity.page++
            activity.binding.listContainer.removeAllViews()
            if (activity.records.isEmpty()) {
                activity.binding.listContainer.addView(activity.createMessageView("暂无举报记录"))
            } else {
                activity.records.forEach { record ->
                    val card = LinearLayout(activity).apply {
                        orientation = LinearLayout.VERTICAL
                        setBackgroundResource(R.drawable.bg_community_group_card)
                        setPadding(activity.dpToPx(16), activity.dpToPx(14), activity.dpToPx(16), activity.dpToPx(14))
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply { bottomMargin = activity.dpToPx(12) }
                    }
                    card.addView(
                        activity.createTextView(
                            17,
                            R.color.community_ink,
                            record.tag?.takeIf { it.isNotBlank() } ?: "举报记录",
                            true
                        )
                    )
                    card.addView(
                        activity.createTextView(
                            14,
                            R.color.community_muted,
                            record.content.orEmpty().replace(Regex("<[^>]+>"), "").replace("&nbsp;", " ").trim()
                                .ifBlank { "暂无说明" },
                            false
                        ).apply { setPadding(0, activity.dpToPx(8), 0, 0) }
                    )
                    val desc = "类型 ${record.type} · 目标 ${record.target_id} · 状态 ${record.status} · ${record.create_time.orEmpty()}"
                    card.addView(activity.createTextView(12, R.color.community_muted, desc, false).apply { setPadding(0, activity.dpToPx(8), 0, 0) })
                    // Only type 1 records with a positive target are clickable, and they open that
                    // id as a post.
                    if (record.type == 1 && record.target_id > 0L) {
                        card.setOnClickListener {
                            activity.startActivity(
                                CommunityPostDetailActivity.intent(activity, record.target_id)
                            )
                        }
                    }
                    activity.binding.listContainer.addView(card)
                }
                // When endReached is true, a tappable row calls loadRecords(false); otherwise an
                // all-shown message ends the list.
                val footer = if (activity.endReached) {
                    activity.createTextView(15, R.color.community_primary, "继续加载", true).apply {
                        gravity = Gravity.CENTER
                        setPadding(0, activity.dpToPx(18), 0, activity.dpToPx(20))
                        setOnClickListener { activity.loadRecords(false) }
                    }
                } else {
                    activity.createMessageView("已显示全部")
                }
                activity.binding.listContainer.addView(footer)
            }
        }.onFailure { error ->
            if (error is kotlinx.coroutines.CancellationException) return@onFailure
            // The error text replaces the list only when nothing is shown yet; otherwise the
            // existing cards stay and only the toast appears.
            if (activity.records.isEmpty()) {
                activity.binding.listContainer.removeAllViews()
                activity.binding.listContainer.addView(activity.createMessageView(error.localizedMessage ?: "举报记录加载失败"))
            }
            ToastUtils.show(activity, error.localizedMessage ?: "举报记录加载失败")
        }
        // This is reached after either branch, cancellation included, so a later load can start.
        activity.loading = false
        activity.binding.swipeRefresh.isRefreshing = false
    }

    private class ReportRecordFetcher(private val activity: CommunityReportRecordActivity) {
        /**
         * The page size is fixed at 20, and the page is read from the activity when fetch runs.
         */
        suspend fun fetch() = ChaChaApi.userReporting(page = activity.page, limit = 20)
    }
}
