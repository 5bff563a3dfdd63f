package app.reader.page;

import android.graphics.Canvas;
import android.view.View;
import android.widget.Scroller;

import com.google.android.material.snackbar.Snackbar;

import direction.PageDirection;
import io.legado.app.ui.book.read.page.ReadView;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The page-turn animation of a {@link ReadView}: it follows the finger while the page is dragged,
 * then scrolls the rest of the way and turns the page (or, when cancelled, scrolls back).
 * Subclasses draw the frames ({@link #drawFrame}) and decide how the turn starts and ends.
 */
public abstract class PageDelegate {
    public final ReadView readView;
    public final View prevPage;
    public final View curPage;
    public final View nextPage;
    public int viewWidth;
    public int viewHeight;
    public PageDirection direction = PageDirection.NONE;
    /** The finger went back before it was lifted: the page stays. */
    public boolean cancelled;
    /** The scroller is moving the page. */
    public boolean started;
    /** A turn is being drawn. */
    public boolean running;
    /** The finger moved far enough to pick a direction. */
    public boolean moved;
    /**
     * Both are created on first use. Factory argument 0 gives the Scroller and 1 gives the
     * Snackbar, as the casts below require.
     */
    private final Lazy<Object> scroller = LazyKt.lazy(new ScrollerFactory(this, 0));
    private final Lazy<Object> messageBar = LazyKt.lazy(new ScrollerFactory(this, 1));

    public PageDelegate(ReadView readView) {
        this.readView = readView;
        this.prevPage = readView.getPrevPage();
        this.curPage = readView.getCurPage();
        this.nextPage = readView.getNextPage();
        // Sizes may be 0 if the view is not laid out yet, and startScroll guards its division
        // against that.
        setViewSize(readView.getWidth(), readView.getHeight());
    }

    public final void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public final Scroller getScroller() {
        return (Scroller) scroller.getValue();
    }

    /** Scrolls the touch point by (dx, dy); a full page width takes animationSpeed milliseconds. */
    public final void startScroll(int x, int y, int dx, int dy, int animationSpeed) {
        // Time scales with distance, e.g. dx 540 on a 1080-wide view at speed 300 gives 150 ms. A
        // non-zero dx wins over dy.
        int duration = dx != 0 ? Math.abs(dx) * animationSpeed / Math.max(viewWidth, 1)
                : Math.abs(dy) * animationSpeed / Math.max(viewHeight, 1);
        getScroller().startScroll(x, y, dx, dy, duration);
        started = true;
        readView.invalidate();
    }

    /** Called from the view's computeScroll: moves the touch point, and ends the turn when the scroller is done. */
    public final void computeScroll() {
        Scroller scroller = getScroller();
        if (scroller.computeScrollOffset()) {
            readView.setTouchPoint(scroller.getCurrX(), scroller.getCurrY());
        } else if (started) {
            // stopAnim runs before started is cleared. The runnable is posted, so it runs after
            // this scroll pass.
            stopAnim();
            started = false;
            readView.post(new PageAnimRunnable(this, 0));
        }
    }

    /** Turns to the next or previous page as if the edge of the page had been tapped. */
    public final void turnByAnim(PageDirection turn, int animationSpeed) {
        // Ignored while a scroll is already running.
        if (started) return;
        if (!readView.hasPage(turn)) {
            showNoPage(turn);
            return;
        }
        // The start point is 10% in from the edge of the side being turned, at mid-height, as a
        // tap there would be.
        float x = turn == PageDirection.NEXT ? viewWidth * 0.9f : viewWidth * 0.1f;
        readView.setStartPoint(x, viewHeight / 2f);
        direction = turn;
        cancelled = false;
        running = true;
        startAnim(animationSpeed);
    }

    /** The finger moved to the view's touch point: picks the direction once, then keeps the drag's state. */
    public final void onDrag() {
        float dx = readView.getTouchX() - readView.getStartX();
        if (!moved) {
            // A move under 8 px picks no direction yet.
            if (Math.abs(dx) < 8f) return;
            // A finger moving left turns to the next page.
            PageDirection turn = dx < 0 ? PageDirection.NEXT : PageDirection.PREV;
            if (!readView.hasPage(turn)) {
                showNoPage(turn);
                return;
            }
            direction = turn;
            moved = true;
            running = true;
        }
        // the last step decides: going back against the turn cancels it
        float step = readView.getTouchX() - readView.getLastX();
        if (step != 0f) {
            // A zero step leaves cancelled as it was.
            cancelled = direction == PageDirection.NEXT ? step > 0f : step < 0f;
        }
        readView.invalidate();
    }

    /** A new touch finishes a turn that is still running. */
    public final void onDown() {
        // A turn that is still scrolling is completed at once before the new touch begins.
        if (started && running) {
            finishAnim();
        }
        moved = false;
        cancelled = false;
    }

    private void showNoPage(PageDirection turn) {
        Snackbar bar = (Snackbar) messageBar.getValue();
        bar.setText(turn == PageDirection.NEXT ? "没有下一页" : "没有上一页").show();
    }

    /** Starts the turn's animation; animationSpeed is the time of a full page width in ms. */
    public abstract void startAnim(int animationSpeed);

    /** The scroll ended: turns the page unless cancelled. */
    public abstract void stopAnim();

    public abstract void drawFrame(Canvas canvas);

    /** Ends a running scroll at once, turning the page unless cancelled. */
    public void finishAnim() {
        Scroller scroller = getScroller();
        // When the scroller has already finished this does nothing, and the flags stay as they
        // are.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            started = false;
            moved = false;
            running = false;
            if (!cancelled) {
                readView.turnPage(direction);
            }
        }
    }
}
