/*
 * Runnable run against the video player activity; the mode given at construction picks what it
 * does. Mode 0 takes the player view back out of full screen. Any other mode first reapplies the
 * shared lock flag to the current player. Then, once the video's size is known, it records whether
 * the video is vertical and does one of three things: rotates to portrait, enters full screen on
 * start, or resizes the inline player to the video's shape.
 */
package io.legado.app.ui.video;

import android.view.ViewGroup;

import io.legado.app.help.gsyVideo.VideoPlayer;
import io.legado.app.model.VideoPlaybackState;

public final class VideoOrientationTask implements Runnable {
    public final int mode;
    public final VideoPlayerActivity activity;

    public VideoOrientationTask(VideoPlayerActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean z = false;
        switch (this.mode) {
            case 0:
                this.activity.getPlayerView().backFromFull(this.activity);
                break;
            default:
                VideoPlayer currentPlayer = this.activity.getPlayerView().getCurrentPlayer();
                // Locks only when the shared flag is set and the current player is not already
                // locked, so lockTouchLogic is not applied twice.
                if (VideoPlaybackState.isLocked && !currentPlayer.getLockCurScreen()) {
                    currentPlayer.lockTouchLogic();
                }
                VideoPlayerActivity videoPlayerActivity = this.activity;
                int currentVideoWidth = videoPlayerActivity.getPlayerView().getCurrentVideoWidth();
                int currentVideoHeight = videoPlayerActivity.getPlayerView().getCurrentVideoHeight();
                // A zero width or height means the video size is not known yet, so nothing is
                // recorded, rotated or resized.
                if (currentVideoWidth > 0 && currentVideoHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = videoPlayerActivity.getPlayerView().getLayoutParams();
                    int width = videoPlayerActivity.getPlayerView().getWidth();
                    // Float division; e.g. 1080 wide by 1920 high gives about 1.78, which passes
                    // the 1.2 test below.
                    float f = (float) currentVideoHeight / currentVideoWidth;
                    // a video clearly taller than wide counts as vertical
                    if (f > 1.2d) {
                        z = true;
                    }
                    VideoPlaybackState.isVerticalVideo = z;
                    // In full screen a vertical video requests orientation 7, the platform's
                    // sensor-portrait value. Otherwise the startFull preference, when allowed,
                    // enters full screen, and failing both the inline height is set.
                    if (videoPlayerActivity.isFullScreen && z) {
                        videoPlayerActivity.setRequestedOrientation(7);
                    } else if (VideoPlaybackState.getPrefs().getBoolean("startFull", false) && VideoPlaybackState.allowStartFull() && !videoPlayerActivity.isFullScreen) {
                        videoPlayerActivity.enterFullScreen();
                    } else {
                        // fit the player to the video's aspect ratio, at most half the screen height
                        int i3 = (int) (width * f);
                        // E.g. player width 1080 and a 1920x1080 video give 607, which stays under
                        // the 1200 cap of a 2400-pixel-high screen.
                        int i4 = videoPlayerActivity.getResources().getDisplayMetrics().heightPixels / 2;
                        if (i3 >= i4) {
                            i3 = i4;
                        }
                        layoutParams.height = i3;
                        videoPlayerActivity.getPlayerView().setLayoutParams(layoutParams);
                    }
                }
                break;
        }
    }
}
