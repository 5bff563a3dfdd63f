/*
 * A Runnable that passes the player to VideoPlayer.runPendingTask when showCount is 0. For any
 * other count it makes the danmaku view's visibility and switch label match
 * VideoPlaybackState.danmakuEnabled.
 */
package app.ui.video

import io.legado.app.help.gsyVideo.VideoPlayer
import io.legado.app.model.VideoPlaybackState

class DanmakuToggleTask(
    private val player: VideoPlayer,
    private val showCount: Int
) : Runnable {

    override fun run() {
        when (showCount) {
            0 -> VideoPlayer.runPendingTask(player)
            else -> {
                // danmakuView must be non-null here or the !! throws; the label names the opposite
                // action, 关弹幕 (turn off) while danmaku is shown.
                if (VideoPlaybackState.danmakuEnabled) {
                    if (!player.danmakuView!!.isShown) {
                        player.danmakuView!!.show()
                    }
                    player.danmakuSwitchText?.text = "关弹幕"
                } else {
                    if (player.danmakuView!!.isShown) {
                        player.danmakuView!!.hide()
                    }
                    player.danmakuSwitchText?.text = "开弹幕"
                }
            }
        }
    }
}
