/*
 * Tests CommunityPublishPostActivity against the CommunityStand server: publishing a new post with
 * a picture, editing that post, and the checks made before anything is sent. open passes postId as
 * a Long extra. A 0 opens an empty form, and an existing id loads that post into the form for
 * editing. Each test first waits for the section choices to load, then fills the form and presses
 * publish. Results are read straight from the server's community data.
 */
package io.legado.app.ui.main.community

import io.legado.app.ui.settle
import android.content.Intent
import android.net.Uri
import io.legado.app.chacha.ChaChaApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import splitties.init.appCtx
import java.io.File

/** Publishing and editing a post against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityPublishPostActivityTest {

    private val stand = CommunityStand()
    private val community = stand.server.community

    @After
    fun stop() = stand.server.stop()

    private fun open(postId: Long) = Robolectric.buildActivity(
        CommunityPublishPostActivity::class.java, Intent(appCtx, CommunityPublishPostActivity::class.java).putExtra("postId", postId)
    ).setup().get()

    @Test
    fun publishWithPictureThenEdit() {
        stand.user("alice")
        val activity = open(0)
        val b = activity.binding
        settle { activity.selectedItems.isNotEmpty() }
        // Each choice is named section, then " / ", then sub-section, or by a single name.
        // Position 1 is picked below.
        assertEquals(listOf("综合交流 / 书源分享", "综合交流 / 求助问答", "站务公告"), activity.selectedItems.map { it.name })
        b.sectionSpinner.setSelection(1)
        b.titleText.setText("新书源")
        b.contentText.setText("内容")
        // Three bytes are written so the upload can be checked by size: the stored file must come
        // back 3 bytes long.
        val picture = File(appCtx.cacheDir, "p.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        activity.pickedImages.add(Uri.fromFile(picture))
        b.btnPublish.performClick()
        settle { activity.isFinishing }
        val post = community.posts.values.single()
        assertEquals("新书源", post.title)
        // Spinner position 1 corresponds to selectedItems[1], whose id is saved as the post's
        // subSection.
        assertEquals(activity.selectedItems[1].id, post.subSection)
        assertEquals(listOf(3), post.images.map { stand.server.file(it).size })

        val edit = open(post.id)
        // The title filling in shows the post has been loaded into the form before the spinner and
        // images are checked.
        settle { edit.binding.titleText.text.toString() == "新书源" }
        assertEquals(1, edit.binding.sectionSpinner.selectedItemPosition)
        // Images already on the post are kept as full URLs built by ChaChaApi.fullResourceUrl from
        // the stored paths.
        assertEquals(post.images.map { ChaChaApi.fullResourceUrl(it) }, edit.imageUrls)
        edit.binding.titleText.setText("改过的标题")
        edit.binding.btnPublish.performClick()
        settle { edit.isFinishing }
        assertEquals("改过的标题", post.title)
        // Changing only the title keeps the single image already attached.
        assertEquals(1, post.images.size)
    }

    @Test
    fun emptyTitleAndLoggedOut() {
        stand.user("alice")
        val activity = open(0)
        settle { activity.selectedItems.isNotEmpty() }
        activity.binding.contentText.setText("内容")
        activity.binding.btnPublish.performClick()
        // Content without a title is refused before any request is made, with a toast asking for a
        // title.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        ChaChaApi.logout()
        activity.binding.titleText.setText("标题")
        activity.binding.btnPublish.performClick()
        // After logout the same press is refused with a login toast, and no post reaches the
        // server.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertTrue(community.posts.isEmpty())
    }
}
