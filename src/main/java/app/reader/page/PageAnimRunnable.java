/*
 * Deferred step for a page delegate, meant to be posted to its read view.
 */
package app.reader.page;

public final class PageAnimRunnable implements Runnable {
    public final int kind;
    public final PageDelegate owner;

    public PageAnimRunnable(PageDelegate pageDelegate, int i) {
        this.kind = i;
        this.owner = pageDelegate;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 resets the moved and running flags so the delegate is idle, then asks the
            // view to redraw.
            case 0:
                PageDelegate entry = this.owner;
                entry.moved = false;
                entry.running = false;
                entry.readView.invalidate();
                break;
            default:
                PageDelegate entry2 = this.owner;
                // Any other kind finishes the animation only when it was both started and still
                // running; otherwise it does nothing.
                if (entry2.started && entry2.running) {
                    entry2.finishAnim();
                    entry2.readView.invalidate();
                    break;
                }
                break;
        }
    }
}
