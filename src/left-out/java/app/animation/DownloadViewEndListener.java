/*
 * An animator listener that, when its animation ends, sets the download view's field a to 1 and
 * then calls the static ENDownloadView.a with that view.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import moe.codeest.enviews.ENDownloadView;

public final class DownloadViewEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ENDownloadView view;

    public DownloadViewEndListener(ENDownloadView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Both modes take the same two steps, so the mode value does not change what happens at
        // animation end.
        switch (this.mode) {
            case 0:
                this.view.a = 1;
                ENDownloadView.a(this.view);
                return;
            default:
                this.view.a = 1;
                ENDownloadView.a(this.view);
                return;
        }
    }
}
