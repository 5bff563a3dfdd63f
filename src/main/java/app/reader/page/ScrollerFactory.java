/*
 * Lazily builds an object tied to the delegate's read view, chosen by kind. Kind 0 gives a
 * Scroller that uses the view's context.
 */
package app.reader.page;

import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import kotlin.jvm.functions.Function0;

import com.google.android.material.snackbar.Snackbar;

public final class ScrollerFactory implements Function0<Object> {
    public final int kind;
    public final PageDelegate owner;

    public ScrollerFactory(PageDelegate pageDelegate, int i) {
        this.kind = i;
        this.owner = pageDelegate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A linear interpolator keeps the scroll speed constant over the whole page turn
                // instead of easing at its ends.
                return new Scroller(this.owner.readView.getContext(), new LinearInterpolator());
            // Any other kind builds a Snackbar on the read view with empty text.
            default:
                // A duration of -1 is Snackbar.LENGTH_SHORT.
                return Snackbar.make(this.owner.readView, "", -1);
        }
    }
}
