/*
 * Opens CommunitySectionDetailActivity for section 1 against the CommunityStand server and checks
 * its header, sub-section chips and paging. The test seeds 21 posts in sub-section 2 and one in
 * sub-section 3. It then reads every text of the list depth first with texts, so labels such as
 * 子版块 and the last row can be located by position. Clicks on the last row and on a chip trigger
 * reloads, and each one is awaited with settle.
 */
package io.legado.app.ui.main.community

import io.legado.app.ui.settle
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import splitties.init.appCtx

/** A section with its sub-sections and paged posts, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunitySectionDetailActivityTest {

    private val stand = CommunityStand()
    private val community = stand.server.community

    @After
    fun stop() = stand.server.stop()

    /** Every text on the screen, depth first. */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun headerChipsPostsAndLoadMore() {
        stand.user("alice")
        // 21 posts here plus one below make 22. The first page holds 20, so 2 are left for the
        // next page.
        repeat(21) { community.addPost("alice", "帖$it", "源$it", 2) }
        community.addPost("alice", "求助帖", "求助内容", 3)
        val activity = Robolectric.buildActivity(
            CommunitySectionDetailActivity::class.java,
            Intent(appCtx, CommunitySectionDetailActivity::class.java).putExtra("sectionId", 1L).putExtra("sectionName", "综合")
        ).setup().get()
        val list = activity.binding.listContainer
        settle { !activity.loading && activity.section != null }
        val shown = texts(list)
        // The title comes from the loaded section, not from the sectionName extra 综合 passed in.
        assertEquals("综合交流", activity.title.toString())
        // The three texts after the 子版块 label are the chips: 全部 first, then one chip per
        // sub-section.
        assertEquals(listOf("全部", "书源分享", "求助问答"), shown.subList(shown.indexOf("子版块") + 1, shown.indexOf("子版块") + 4))
        assertEquals(20, activity.posts.size)
        assertEquals("继续加载", shown.last())

        (list.getChildAt(list.childCount - 1)).performClick()
        // Loading more appends the remaining two posts: 20 + 2 = 22.
        settle { !activity.loading && activity.posts.size == 22 }
        assertEquals("已显示全部", texts(list).last())

        // A sub-section chip lists its posts only.
        val chips = (list.getChildAt(2) as ViewGroup).getChildAt(0) as ViewGroup
        // The third chip, 求助问答, lists only the single post seeded in sub-section 3.
        chips.getChildAt(2).performClick()
        settle { !activity.loading && activity.posts.size == 1 }
        assertEquals(listOf("求助内容"), activity.posts.map { it.content })
    }
}
