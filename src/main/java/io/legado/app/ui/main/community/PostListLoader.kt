/*
 * Fetches one page of up to 20 posts for the activity's list mode on the IO dispatcher, merges it
 * into the shared posts list, and rebuilds the whole list container on the main thread. The page
 * counter, hasMore, loading flag and swipe-refresh indicator are activity state shared across
 * calls: page 1 replaces earlier posts, later pages append, and a footer either triggers the next
 * load or marks the end. On failure, posts already shown stay in place.
 */
package io.legado.app.ui.main.community

import android.view.Gravity
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import io.legado.app.help.glide.ImageLoader
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.ui.widget.image.CircleImageView
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CommunityPostListActivity.load() {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                // modeLazy picks the endpoint, and every request asks for 20 items. Any mode not
                // listed loads a section feed, with titleLazy cast to a nullable Long section id.
                when (modeLazy.value as String) {
                    "following" -> ChaChaApi.followUserPosts(page = page, pagesize = 20)
                    "liked" -> ChaChaApi.likedPostRecords(page = page, pagesize = 20)
                    "collection" -> ChaChaApi.collectionRecords(page = page, pagesize = 20)
                    "history" -> ChaChaApi.browseHistory(page = page, pagesize = 20)
                    "myFollowing" -> ChaChaApi.myFollowingPosts(page = page, pagesize = 20)
                    "pendingReview" -> ChaChaApi.pendingReviewPosts(page = page, pagesize = 20)
                    "search" -> ChaChaApi.communityPosts(
                        search = searchKeywordLazy.value as String?,
                        page = page,
                        pageSize = 20
                    )

                    else -> ChaChaApi.communityPosts(
                        sectionId = titleLazy.value as Long?,
                        page = page,
                        pageSize = 20
                    )
                }
            }
        }
        // On page 1 the earlier posts are cleared first, so a refresh does not duplicate them.
        result.onSuccess { pageInfo ->
            if (page == 1) {
                posts.clear()
            }
            posts.addAll(pageInfo.list)
            // A pagecount of zero or less counts as unknown and keeps loading enabled. For
            // example, page 2 of 3 gives true, and page 3 of 3 gives false.
            hasMore = pageInfo.pagecount <= 0 || page < pageInfo.pagecount
            // The page number only advances when items arrived, so an empty page is requested
            // again on the next load instead of being skipped.
            if (pageInfo.list.isNotEmpty()) {
                page += 1
            }
            // All cards are rebuilt from posts on every call, not just the new page.
            binding.listContainer.removeAllViews()
            if (posts.isEmpty()) {
                binding.listContainer.addView(createHintView("暂无动态"))
            } else {
                posts.forEach { post ->
                    val title = post.title?.takeIf { it.isNotBlank() }
                    // Plain-text preview: strip HTML tags and non-breaking space entities
                    val content = post.content
                        ?.replace(Regex("""<[^>]+>"""), "")
                        ?.replace("&nbsp;", " ")
                        ?.trim()
                        .orEmpty()
                        .ifBlank { "暂无内容" }
                    // A blank nickname or username counts as missing, and the fallback order is
                    // nickname, then username, then a default label.
                    val user = post.nickname?.takeIf { it.isNotBlank() }
                        ?: post.username?.takeIf { it.isNotBlank() }
                        ?: "社区用户"
                    // The update time is preferred over the creation time, with a placeholder when
                    // both are blank.
                    val time = post.update_time?.takeIf { it.isNotBlank() }
                        ?: post.create_time?.takeIf { it.isNotBlank() }
                        ?: "刚刚"
                    val card = LinearLayout(this).apply {
                        orientation = LinearLayout.VERTICAL
                        setBackgroundResource(R.drawable.bg_community_group_card)
                        setPadding(dp(14), dp(14), dp(14), dp(16))
                        clipToOutline = true
                        // The 2 is converted from dp to pixels through the display density.
                        elevation = resources.displayMetrics.density * 2f
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply { bottomMargin = dp(12) }
                    }
                    val header = LinearLayout(this).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = android.view.Gravity.CENTER_VERTICAL
                    }
                    val avatar = post.displayAvatar?.takeIf { it.isNotBlank() }
                    // The gray guest icon is set up front and also serves as placeholder and error
                    // image. It stays in place when normalizeResourceUrl returns null.
                    header.addView(CircleImageView(this, null).apply {
                        layoutParams = LinearLayout.LayoutParams(dp(52), dp(52))
                        scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                        setImageResource(R.drawable.ic_profile_guest_gray)
                        avatar?.let {
                            ChaChaApi.normalizeResourceUrl(it)?.let { url ->
                                ImageLoader.load(this@load, url)
                                    .placeholder(R.drawable.ic_profile_guest_gray)
                                    .error(R.drawable.ic_profile_guest_gray)
                                    .into(this)
                            }
                        }
                        contentDescription = user
                    })
                    val nameBox = LinearLayout(this).apply {
                        orientation = LinearLayout.VERTICAL
                        // Zero width with weight 1 lets the name column fill the space between the
                        // avatar and the trailing marker.
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                            leftMargin = dp(12)
                        }
                    }
                    nameBox.addView(createTextView(17, R.color.community_ink, user, bold = true))
                    nameBox.addView(createTextView(14, R.color.community_muted, time, bold = false).apply {
                        setPadding(0, dp(3), 0, 0)
                    })
                    header.addView(nameBox)
                    header.addView(createTextView(26, R.color.community_muted, "···", bold = true))
                    card.addView(header)

                    card.addView(createTextView(18, R.color.community_ink, content, bold = false).apply {
                        // 64dp equals the 52dp avatar plus the 12dp name margin, so the text lines
                        // up with the name column.
                        setPadding(dp(64), dp(14), 0, 0)
                        setLineSpacing(dp(6).toFloat(), 1f)
                    })

                    val stats = LinearLayout(this).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = android.view.Gravity.CENTER_VERTICAL
                        // Uses the same 64dp indent as the content, aligning the counters under
                        // the name column.
                        setPadding(dp(64), dp(16), 0, 0)
                    }
                    stats.addView(createTextView(14, R.color.community_muted, "查看 ${CommunityPostListActivity.formatCount(post.displayViewCount)}", bold = false))
                    stats.addView(createTextView(14, R.color.community_muted, "评论 ${CommunityPostListActivity.formatCount(post.displayCommentCount)}", bold = false).apply {
                        setPadding(dp(38), 0, 0, 0)
                    })
                    stats.addView(createTextView(14, R.color.community_muted, "点赞 ${CommunityPostListActivity.formatCount(post.displayLikeCount)}", bold = false).apply {
                        setPadding(dp(38), 0, 0, 0)
                    })
                    card.addView(stats)

                    card.setOnClickListener {
                        // The post is serialized at click time and passed with its id.
                        CommunityPostDetailActivity.start(this@load, post)
                    }
                    binding.listContainer.addView(card)
                }
                // The footer follows the hasMore value computed above. Tapping it launches another
                // load in lifecycleScope, which appends the next page and rebuilds the list.
                binding.listContainer.addView(if (hasMore) {
                    createTextView(15, R.color.community_primary, "继续加载", bold = true).apply {
                        gravity = Gravity.CENTER
                        setPadding(0, dp(20), 0, dp(24))
                        setOnClickListener { lifecycleScope.launch { load() } }
                    }
                } else {
                    createHintView("已显示全部")
                })
            }
        }.onFailure { throwable ->
            if (throwable !is kotlinx.coroutines.CancellationException) {
                // When nothing is loaded yet, the error message replaces the list. Otherwise the
                // posts stay visible and only the toast appears.
                if (posts.isEmpty()) {
                    binding.listContainer.removeAllViews()
                    binding.listContainer.addView(createHintView(throwable.localizedMessage ?: "动态加载失败"))
                }
                toastOnUi(throwable.localizedMessage ?: "动态加载失败")
            }
        }
        // This runs after both success and failure, because runCatching has already caught the
        // exception.
        loading = false
        binding.swipeRefresh.isRefreshing = false
    }
