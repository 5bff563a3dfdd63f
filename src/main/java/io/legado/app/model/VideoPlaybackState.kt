package io.legado.app.model

import android.content.Context
import android.content.SharedPreferences
import io.legado.app.data.entities.Book
import splitties.init.appCtx

/** What the video player shares between its screen and its tasks: the book, the lock, the danmaku. */
object VideoPlaybackState {

    /** The book whose chapters are the videos being played. */
    @JvmField
    var book: Book? = null

    /** The player's controls are locked; the lock carries over to the player that takes over. */
    @JvmField
    var isLocked = false

    @JvmField
    var isVerticalVideo = false

    @JvmField
    var danmakuEnabled = false

    /** The start-full setting has put a video of this opening into full screen already. */
    @JvmField
    var startFullUsed = false

    /** The player's settings (`startFull`: each opening starts its first video in full screen). */
    @JvmStatic
    val prefs: SharedPreferences
        get() = appCtx.getSharedPreferences("videoConfig", Context.MODE_PRIVATE)

    /** True once for each opening of the player, so that leaving full screen is not undone. */
    @JvmStatic
    fun allowStartFull(): Boolean {
        // Later calls return false until startFullUsed is set back to false for a new opening.
        if (startFullUsed) return false
        // The flag is set before returning, so only the first caller in an opening gets true.
        startFullUsed = true
        return true
    }
}
