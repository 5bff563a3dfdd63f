/*
 * Reacts to u2 session events and a w2 bitmap callback on behalf of an ExpandedControllerActivity.
 * When a session ends, the activity is finished. Every other session callback only casts the
 * session to u2.b_2. A non-null bitmap hides the activity's P view and shows O with that bitmap.
 */
package app.cast.expanded;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class ExpandedArtworkListener implements w2.a_2, u2.e_2 {
    public final ExpandedControllerActivity activity;

    public ExpandedArtworkListener(ExpandedControllerActivity expandedControllerActivity) {
        this.activity = expandedControllerActivity;
    }

    @Override // u2.e_2
    public final void onSessionEnded(u2.c session, int reason) {
        u2.b_2 castSession = (u2.b_2) session;
        this.activity.finish();
    }

    @Override // u2.e_2
    public final void onSessionEnding(u2.c session) {
        // The cast here and in the other empty callbacks throws ClassCastException if a u2.c that
        // is not a u2.b_2 arrives.
        u2.b_2 castSession = (u2.b_2) session;
    }

    @Override // u2.e_2
    public final void onSessionResumeFailed(u2.c session, int reason) {
        u2.b_2 castSession = (u2.b_2) session;
    }

    @Override // u2.e_2
    public final void onSessionResumed(u2.c session, boolean wasSuspended) {
        u2.b_2 castSession = (u2.b_2) session;
    }

    @Override // u2.e_2
    public final void onSessionResuming(u2.c session, String sessionId) {
        u2.b_2 castSession = (u2.b_2) session;
    }

    @Override // u2.e_2
    public final void onSessionStartFailed(u2.c session, int reason) {
        u2.b_2 castSession = (u2.b_2) session;
    }

    @Override // u2.e_2
    public final void onSessionStarted(u2.c session, String sessionId) {
        u2.b_2 castSession = (u2.b_2) session;
    }

    @Override // u2.e_2
    public final void onSessionStarting(u2.c session) {
        u2.b_2 castSession = (u2.b_2) session;
    }

    @Override // u2.e_2
    public final void onSessionSuspended(u2.c session, int reason) {
        u2.b_2 castSession = (u2.b_2) session;
    }

    @Override // w2.a_2
    public final void u(Bitmap bitmap) {
        Object obj;
        Object obj2;
        if (bitmap != null) {
            // 8 is View.GONE, so P stops taking layout space; 0 is View.VISIBLE for O.
            obj = this.activity.P;
            if (obj != null) {
                obj2 = this.activity.P;
                ((View) obj2).setVisibility(8);
            }
            // If O is null, P is still hidden and no image is shown.
            obj = this.activity.O;
            if (obj != null) {
                obj2 = this.activity.O;
                ((ImageView) obj2).setVisibility(0);
                obj = this.activity.O;
                ((ImageView) obj).setImageBitmap(bitmap);
            }
        }
    }

}
