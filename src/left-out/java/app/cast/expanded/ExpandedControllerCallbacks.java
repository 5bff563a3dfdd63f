/*
 * Maps v2.d callbacks onto an ExpandedControllerActivity: a runs N, b runs M, d shows the loading
 * text and f chooses between finishing and refreshing. c and e do nothing.
 */
package app.cast.expanded;

import android.widget.TextView;

import com.google.android.gms.cast.framework.R$string;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class ExpandedControllerCallbacks implements v2.d {

    public final ExpandedControllerActivity activity;

    public ExpandedControllerCallbacks(ExpandedControllerActivity expandedControllerActivity) {
        this.activity = expandedControllerActivity;
    }

    @Override // v2.d
    public final void a() {
        this.activity.N();
    }

    @Override // v2.d
    public final void b() {
        this.activity.M();
    }

    @Override // v2.d
    public final void c() {
    }

    @Override // v2.d
    public final void d() {
        // G must be non-null here; the text comes from the cast_expanded_controller_loading string
        // resource.
        TextView txtStatus = this.activity.G;
        txtStatus.setText(this.activity.getResources().getString(R$string.cast_expanded_controller_loading));
    }

    @Override // v2.d
    public final void e() {
    }

    /**
     * Without a client, or when client.i() is false, the activity finishes unless X is set.
     * Otherwise X is cleared, then L and N run in that order.
     */
    @Override // v2.d
    public final void f() {
        ExpandedControllerActivity expandedControllerActivity = this.activity;
        v2.g client = expandedControllerActivity.I();
        if (client == null || !client.i()) {
            if (!expandedControllerActivity.X) {
                expandedControllerActivity.finish();
            }
        } else {
            expandedControllerActivity.X = false;
            expandedControllerActivity.L();
            expandedControllerActivity.N();
        }
    }


}
