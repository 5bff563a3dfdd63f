/*
 * A TimerTask whose run moves work from the timer thread to the main looper by posting a c3.t
 * built from this task. The task holds activity and client as public fields.
 */
package app.cast.expanded;

import android.os.Looper;

import c3.t;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.internal.cast.s0;

import java.util.TimerTask;

public final class UiUpdateTask  extends TimerTask {
    public final ExpandedControllerActivity activity;
    public final v2.g client;

    public UiUpdateTask(ExpandedControllerActivity expandedControllerActivity, v2.g client) {
        this.activity = expandedControllerActivity;
        this.client = client;
    }

    @Override
    public final void run() {

        // A new main-looper s0 handler is made on every run, and posting returns at once so the
        // timer thread never waits.
        new s0(Looper.getMainLooper(), 0).post(new t(this, 28));
    }

}
