package io.legado.app.ui.video

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.video.DanmakuToggleTask
import app.ui.video.SwitchVideoDialogAdapter
import io.legado.app.R
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.gsyVideo.VideoPlayer
import io.legado.app.model.VideoPlaybackState

/**
 * Plays a book's chapters as videos (extra `bookUrl`, a book in the database; a chapter's url is
 * the video's path or address), from the chapter named by the book's `durChapterTitle`. Under the
 * player: the book's name (opens its info screen), a full-screen button and the chapter list. The
 * player's 选集 offers the chapters in the switch-video dialog, its danmaku switch shows or hides
 * the comment layer, its lock locks the controls. Full screen turns the screen landscape, or
 * upright for a vertical video; back leaves it.
 */
class VideoPlayerActivity : AppCompatActivity() {

    @JvmField
    var isFullScreen = false

    /** Opens the book's info screen; a result from it reloads the chapters. */
    @JvmField
    val bookLauncher = registerForActivityResult(OpenBookInfo()) { changed ->
        if (changed) viewModel.loadBook(bookUrl)
    }

    /**
     * Looked up lazily, after setContentView. Touching it before that throws.
     */
    val playerView: VideoPlayer by lazy { findViewById<VideoPlayer>(R.id.player_view)!! }
    private val viewModel by ViewModelLazy(VideoPlayerViewModel::class, { viewModelStore }, ViewModelFactoryGetter(this))
    private val adapter by lazy { VideoChapterAdapter(this, ::play) }
    /**
     * A missing extra gives an empty url.
     */
    private val bookUrl get() = intent.getStringExtra("bookUrl").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        // Cleared each time this screen is created.
        VideoPlaybackState.startFullUsed = false
        findViewById<RecyclerView>(R.id.rv_chapter)!!.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        playerView.fullscreenButton.setOnClickListener(VideoActionListener(this, 0))
        findViewById<View>(R.id.tv_full)!!.setOnClickListener(VideoActionListener(this, 1))
        findViewById<View>(R.id.tv_book)!!.setOnClickListener(VideoActionListener(this, 2))
        playerView.switchVideoButton.setOnClickListener { showSwitchVideoDialog() }
        playerView.danmakuSwitchText.setOnClickListener {
            VideoPlaybackState.danmakuEnabled = !VideoPlaybackState.danmakuEnabled
            DanmakuToggleTask(playerView, 1).run()
        }
        playerView.lockButton.setOnClickListener {
            playerView.lockTouchLogic()
            VideoPlaybackState.isLocked = playerView.lockCurScreen
        }
        // The same task the switch runs, run once at start without flipping the setting.
        DanmakuToggleTask(playerView, 1).run()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first leaves full screen and only then closes the screen.
                if (isFullScreen) exitFullScreen() else finish()
            }
        })
        // Each load, including one after the info screen reports a change, refreshes the name and
        // the list and starts playing again.
        viewModel.chapters.observe(this) { chapters ->
            findViewById<TextView>(R.id.tv_book)!!.text = VideoPlaybackState.book?.name
            adapter.setItems(chapters)
            val title = VideoPlaybackState.book?.durChapterTitle
            // Plays the chapter whose title equals the book's durChapterTitle, or the first
            // chapter when none matches (-1 becomes 0). An empty list plays nothing.
            if (chapters.isNotEmpty()) play(chapters.indexOfFirst { it.title == title }.coerceAtLeast(0))
        }
        viewModel.loadBook(bookUrl)
    }

    fun play(index: Int) {
        // An index out of range is ignored.
        val chapter = adapter.getItems().getOrNull(index) ?: return
        // Stored on the book, so the next load resumes from this chapter.
        VideoPlaybackState.book?.durChapterTitle = chapter.title
        adapter.durIndex = index
        // The whole list is redrawn, since both the old row and the new row change colour.
        adapter.notifyDataSetChanged()
        // The orientation task is handed to the player before the new video starts.
        playerView.pendingTask = VideoOrientationTask(this, 1)
        playerView.setUpAndPlay(chapter.url, chapter.title)
    }

    private fun showSwitchVideoDialog() {
        AlertDialog.Builder(this)
            .setTitle("选集")
            .setAdapter(SwitchVideoDialogAdapter(this, adapter.getItems()) { (it as BookChapter).title }) { _, which ->
                play(which)
            }
            .show()
    }

    fun enterFullScreen() {
        // A second call does nothing.
        if (isFullScreen) return
        isFullScreen = true
        findViewById<View>(R.id.ll_info)!!.visibility = View.GONE
        findViewById<View>(R.id.rv_chapter)!!.visibility = View.GONE
        playerView.startWindowFullscreen(this)
        // Sensor landscape is set first; the orientation task then runs, which for a vertical
        // video turns the screen upright.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        VideoOrientationTask(this, 1).run()
    }

    private fun exitFullScreen() {
        isFullScreen = false
        // Forces portrait, whatever orientation full screen had.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        findViewById<View>(R.id.ll_info)!!.visibility = View.VISIBLE
        findViewById<View>(R.id.rv_chapter)!!.visibility = View.VISIBLE
        VideoOrientationTask(this, 0).run()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after the activity's own teardown.
        playerView.release()
    }

    /** The book's info screen, by class name: it is in no first-commit file. */
    private class OpenBookInfo : ActivityResultContract<String, Boolean>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent().setClassName(context, "io.legado.app.ui.book.info.BookInfoActivity").putExtra("bookUrl", input)

        /**
         * Any result but RESULT_OK counts as unchanged, so backing out of the info screen does not
         * reload.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == RESULT_OK
    }
}
