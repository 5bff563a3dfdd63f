/*
 * An update listener that writes the animation's progress into the play view's field w on every
 * frame and invalidates the view to trigger a redraw.
 */
package app.animation;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENPlayView;

public final class PlayViewProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ENPlayView view;

    public PlayViewProgressListener(ENPlayView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                // Mode 0 runs the value backwards: a fraction of 0.25 stores 0.75, so w falls as
                // the animation advances. Other modes store the fraction unchanged.
                float animatedFraction = 1.0F - animation.getAnimatedFraction();
                this.view.w = animatedFraction;
                this.view.invalidate();
                return;
            default:
                float animatedFraction1 = animation.getAnimatedFraction();
                this.view.w = animatedFraction1;
                this.view.invalidate();
                return;
        }
    }
}
