/*
 * Animates a sliding page turn, where the current page and its neighbour move side by side.
 * drawFrame places both pages from the drag offset, startAnim scrolls the remaining distance or
 * back to the start when cancelled, and stopAnim commits the turn.
 */
package app.reader.page;

import android.graphics.Canvas;

import direction.PageDirection;

import io.legado.app.ui.book.read.page.ReadView;

public final class SlidePageDelegate extends PageDelegate {
    @Override
    public final void drawFrame(Canvas canvas) {
        ReadView readView = this.readView;
        // Horizontal drag distance since the gesture began; positive means the finger moved right.
        float touchX = readView.getTouchX() - readView.getStartX();
        PageDirection mode = this.direction;
        float f = touchX;
        // Nothing is drawn when the drag runs against the mode, meaning rightward for NEXT or
        // leftward for PREV.
        if (mode != PageDirection.NEXT || !(touchX > 0.0f)) {
            if (mode != PageDirection.PREV || !(touchX < 0.0f)) {
                // Shifting by one view width toward zero gives the incoming page's position. With
                // width 1000, a drag of -300 gives 700 and a drag of 300 gives -700.
                if (f > 0.0f) {
                    f -= (float) viewWidth;
                } else {
                    f += (float) viewWidth;
                }
                if (this.running) {
                    // the current page follows the finger, the neighbouring page sits one width away
                    if (mode == PageDirection.PREV) {
                        // Each translate sits between save and restoreToCount, so the next page
                        // starts from an untranslated canvas.
                        int save = canvas.save();
                        canvas.translate(viewWidth + f, 0.0f);
                        try {
                            curPage.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save);
                        }
                        int save2 = canvas.save();
                        canvas.translate(f, 0.0f);
                        try {
                            prevPage.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save2);
                        }
                    } else if (mode == PageDirection.NEXT) {
                        int save3 = canvas.save();
                        canvas.translate(f, 0.0f);
                        try {
                            nextPage.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save3);
                        }
                        int save4 = canvas.save();
                        canvas.translate(f - viewWidth, 0.0f);
                        try {
                            curPage.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save4);
                        }
                    }
                }
            }
        }
    }

    public SlidePageDelegate(ReadView readView) {
        super(readView);
    }

    @Override
    public final void startAnim(int direction) {
        int i = this.direction.ordinal();
        ReadView readView = this.readView;
        float touchX;
        // When the direction's ordinal is 2, the scroll ends one width left of startX, or back at
        // startX if cancelled. With width 1000, startX 800 and touchX 500, it scrolls -700, or
        // +300 if cancelled.
        if (i == 2) {
            if (this.cancelled) {
                float touchX2 = readView.getTouchX() + (viewWidth - readView.getStartX());
                int i2 = viewWidth;
                // The clamp makes a drag that passed the start give a zero-length cancel scroll.
                if (touchX2 > ((float) i2)) {
                    touchX2 = (float) i2;
                }
                touchX = ((float) i2) - touchX2;
            } else {
                touchX = -(viewWidth - readView.getStartX() + readView.getTouchX());
            }
        } else if (this.cancelled) {
            touchX = -(readView.getTouchX() - readView.getStartX());
        } else {
            touchX = viewWidth - (readView.getTouchX() - readView.getStartX());
        }
        startScroll((int) readView.getTouchX(), 0, (int) touchX, 0, direction);
    }

    @Override
    public final void stopAnim() {
        // The read view turns the page only when the gesture was not cancelled.
        if (!this.cancelled) {
            this.readView.turnPage(this.direction);
        }
    }
}
