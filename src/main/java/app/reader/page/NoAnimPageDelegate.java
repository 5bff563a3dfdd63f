/*
 * Page turning with no animation: starting an animation turns the page at once unless cancelled,
 * while drawing, stopping and finishing do nothing.
 */
package app.reader.page;

import android.graphics.Canvas;

import direction.PageDirection;

import io.legado.app.ui.book.read.page.ReadView;

public final class NoAnimPageDelegate extends PageDelegate {
    public NoAnimPageDelegate(ReadView readView) {
        super(readView);
    }

    @Override
    public final void startAnim(int direction) {
        PageDirection mode = this.direction;
        ReadView readView = this.readView;
        if (!this.cancelled) {
            readView.turnPage(mode);
        }
        this.started = false;
        // Posting kind 0 clears the moved and running flags and redraws the view on a later pass
        // of its message loop, not inside this call.
        readView.post(new PageAnimRunnable(this, 0));
    }

    @Override
    public final void stopAnim() {
    }

    @Override
    public final void drawFrame(Canvas canvas) {
    }

    @Override
    public final void finishAnim() {
    }
}
