package io.legado.app.ui.video

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.model.VideoPlaybackState
import io.legado.app.ui.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import splitties.init.appCtx
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    @Before
    fun seed() = VideoSamples().run()

    private fun open() = Robolectric.buildActivity(
        VideoPlayerActivity::class.java,
        Intent(appCtx, VideoPlayerActivity::class.java).putExtra("bookUrl", VideoSamples.BOOK_URL)
    ).setup().get()

    private fun VideoPlayerActivity.playing(title: String) =
        settle { playerView.isPlaying && playerView.titleText.text == title }

    @Test
    fun playsChaptersSwitchesVideoAndGoesFullScreen() {
        val activity = open()
        val player = activity.playerView
        val list = activity.findViewById<RecyclerView>(R.id.rv_chapter)!!
        assertTrue(activity.playing("第1集 横屏"))
        assertEquals(2, list.adapter!!.itemCount)
        // a 16:9 video: the player takes the video's shape
        assertEquals((player.width * 1080f / 1920).toInt(), player.layoutParams.height)

        player.danmakuSwitchText.performClick()
        assertEquals("关弹幕", player.danmakuSwitchText.text)
        assertEquals(View.VISIBLE, player.danmakuView.visibility)
        player.danmakuSwitchText.performClick()
        assertEquals("开弹幕", player.danmakuSwitchText.text)
        assertEquals(View.GONE, player.danmakuView.visibility)

        player.fullscreenButton.performClick()
        assertTrue(activity.isFullScreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.layoutParams.height)
        assertEquals(View.GONE, list.visibility)

        // in full screen the chapters are offered by the switch-video dialog; an upright video turns the screen upright
        player.switchVideoButton.performClick()
        val dialogList = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(2, dialogList.adapter.count)
        dialogList.performItemClick(dialogList.adapter.getView(1, null, dialogList), 1, 1)
        assertTrue(activity.playing("第2集 竖屏"))
        assertTrue(settle { activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT })
        assertTrue(VideoPlaybackState.isVerticalVideo)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.layoutParams.height)

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFullScreen)
        assertEquals(View.VISIBLE, list.visibility)
        assertTrue(player.layoutParams.height > 0)

        // a locked player passes its lock to the player the next video plays in
        player.lockButton.performClick()
        assertTrue(VideoPlaybackState.isLocked)
        assertFalse(player.fullscreenButton.isEnabled)
        // Robolectric draws no frames: the list is laid out by hand before its row is tapped
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(activity.playing("第1集 横屏"))
        assertTrue(player.lockCurScreen)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun startFullOpensTheFirstVideoFullOnceAndABrokenFileSaysSo() {
        VideoPlaybackState.prefs.edit().putBoolean("startFull", true).commit()
        val broken = appCtx.filesDir.resolve("broken.mp4").apply { writeText("x") }
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.path), IOException("bad file"))
        appDb.openHelper.writableDatabase.execSQL(
            "insert into chapters (url, bookUrl, title, `index`) values (?, ?, '第3集', 2)",
            arrayOf<Any>(broken.path, VideoSamples.BOOK_URL)
        )
        val activity = open()
        assertTrue(activity.playing("第1集 横屏"))
        assertTrue(settle { activity.isFullScreen })
        activity.onBackPressedDispatcher.onBackPressed()
        // the setting starts full screen once for each opening: the next video stays in the page
        activity.play(1)
        assertTrue(activity.playing("第2集 竖屏"))
        assertFalse(activity.isFullScreen)
        activity.play(2)
        assertEquals("播放失败", activity.playerView.titleText.text)
        assertFalse(activity.playerView.isPlaying)
    }
}
