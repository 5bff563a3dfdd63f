/*
 * A callback holding one object and two ints that serves three roles. As a future resolver it
 * passes them to a surface processor helper. As a listener event it sends them to an analytics
 * collector. As an insets listener it treats the object as margin layout params and sets the left
 * and right margins from the ints plus the current insets.
 */
package androidx.camera.core.processing;

import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.material.search.SearchView;

public final class d implements CallbackToFutureAdapter.Resolver,
        ListenerSet.Event, OnApplyWindowInsetsListener {
    public final Object c;
    public final int a;
    public final int b;

    /**
     * The target's type must match whichever interface method is called, or the cast fails.
     */
    public d(Object target, int first, int second) {
        this.c = target;
        this.a = first;
        this.b = second;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DefaultSurfaceProcessor.e((DefaultSurfaceProcessor) this.c, this.a, this.b, completer);
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.c;
        int first = this.a;
        int second = this.b;
        AnalyticsListener listener = (AnalyticsListener) obj;

        DefaultAnalyticsCollector.Q(eventTime, first, second, listener);
    }

    // Adds the system bar and cutout insets to the stored horizontal margins.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.c;
        int i = SearchView.Q;
        // System bars and display cutout are merged into one combined inset.
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // The stored ints stay as base margins, so repeated inset passes do not add up; for
        // example, a base of 16 with a 24 inset gives 40 each time.
        params.leftMargin = this.a + systemBarsInsets.left;
        params.rightMargin = this.b + systemBarsInsets.right;
        // The same insets are returned, so this listener does not consume them.
        return insets;
    }
}
