/*
 * An update listener that copies each frame's animated fraction into the download view's field y
 * and then invalidates the view so it redraws with the new value. The mode chosen at construction
 * selects between two branches, and both perform this copy and invalidate.
 */
package app.animation;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENDownloadView;

public final class DownloadViewProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ENDownloadView view;

    public DownloadViewProgressListener(ENDownloadView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                this.view.y = animation.getAnimatedFraction();
                this.view.invalidate();
                return;
            default:
                this.view.y = animation.getAnimatedFraction();
                if (this.view.e != ByteUnit.NONE) {
                    ByteUnit byteUnit = ENDownloadView.F;
                }
                this.view.invalidate();
                return;
        }
    }
}
