/*
 * Click handler whose action is fixed by the mode given at construction. Modes 0 and 1 both put
 * the activity into full screen. Any other mode opens the book held in the shared
 * VideoPlaybackState through the activity's book launcher, and does nothing when that book or its
 * URL is null.
 */
package io.legado.app.ui.video;

import android.view.View;

import io.legado.app.data.entities.Book;
import io.legado.app.model.VideoPlaybackState;

public final class VideoActionListener implements View.OnClickListener {
    public final int mode;
    public final VideoPlayerActivity activity;

    public VideoActionListener(VideoPlayerActivity videoPlayerActivity, int i) {
        this.mode = i;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.enterFullScreen();
                break;
            case 1:
                this.activity.enterFullScreen();
                break;
            default:
                Book book = VideoPlaybackState.book;
                if (book != null) {
                    String bookUrl = book.getBookUrl();
                    if (bookUrl != null) {
                        this.activity.bookLauncher.launch(bookUrl);
                    }
                }
                break;
        }
    }
}
