/*
 * Bundles a pending call and its two arguments into a Runnable that can be handed to anything
 * accepting one and run later. The constructor stores a selector and two untyped values. run()
 * switches on the selector, casts the values to the types that branch expects and forwards them,
 * mostly to static helpers, with a few branches doing their work inline. Casts are only checked
 * when run() executes, so a mismatched pair fails with ClassCastException when the task runs, not
 * when it is built.
 */
package androidx.camera.core.impl.utils;

import sorting.ItemComparator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.View;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.room.TransactionExecutor;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.google.android.material.R;
import com.google.android.material.datepicker.i_2;
import com.google.android.material.datepicker.j0_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.l2_2;
import com.google.common.util.concurrent.k0_2;
import com.google.common.util.concurrent.y_2;

import image.BitmapConsumer;

import app.search.TaskDispatcher;

import handler.HandlerHolder;

import io.legado.app.help.ImageHolder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.l;

import alert.AlertBuilder;
import alert.AlertScope;

/** Runs one of several deferred actions, selected by {@code a}, on the two captured values. */
public final class a_2 implements Runnable {
    /**
     * Picks the branch in run(): 0 to 28 name specific branches, and every other value falls to
     * the default.
     */
    public final int a;
    /**
     * First argument passed on; its required type depends on the selector.
     */
    public final Object b;
    /**
     * Second argument passed on, cast per branch like the first.
     */
    public final Object c;

    /**
     * The selector comes last in the parameter list even though it is stored first, so callers
     * pass the two values before it.
     */
    public a_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch returns right after its work, so at most one action runs per call to run().
        switch (this.a) {
            case 0:
                Threads.a((Runnable) this.b, (CountDownLatch) this.c);
                return;
            case 1:
                DualSurfaceProcessor.g((DualSurfaceProcessor) this.b, (SurfaceRequest) this.c);
                return;
            case 2:
                DualSurfaceProcessor.f((DualSurfaceProcessor) this.b, (SurfaceOutput) this.c);
                return;
            case 3:
                AudioSource.d((AudioSource) this.b, (BufferProvider) this.c);
                return;
            case 4:
                AudioSource.c((AudioSource.AudioSourceCallback) this.b, (Throwable) this.c);
                return;
            case 5:
                AudioSource.f((AudioSource) this.b, (CallbackToFutureAdapter.Completer) this.c);
                return;
            case 6:
                AudioSource.i((AudioSource) this.b, (AudioSource.AudioSourceCallback) this.c);
                return;
            case 7:
                ViewTransition.a((ViewTransition) this.b, (View[]) this.c);
                return;
            case 8:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.b, (Typeface) this.c);
                return;
            case 9:
                SimpleBasePlayer.p((SimpleBasePlayer) this.b, (k0_2) this.c);
                return;
            case 10:
                AudioManagerCompat.a((Context) this.b, (ConditionVariable) this.c);
                return;
            case 11:
                MediaMetricsListener.d((MediaMetricsListener) this.b, (TrackChangeEvent) this.c);
                return;
            case 12:
                MediaMetricsListener.c((MediaMetricsListener) this.b, (NetworkEvent) this.c);
                return;
            case 13:
                MediaMetricsListener.a((MediaMetricsListener) this.b, (PlaybackErrorEvent) this.c);
                return;
            case 14:
                MediaMetricsListener.b((MediaMetricsListener) this.b, (PlaybackMetrics) this.c);
                return;
            case 15:
                MediaMetricsListener.e((MediaMetricsListener) this.b, (PlaybackStateEvent) this.c);
                return;
            case 16:
                AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher) this.b, (String) this.c);
                return;
            case 17:
                DefaultAudioSink.a((AudioSink.Listener) this.b, (AudioSink.AudioTrackConfig) this.c);
                return;
            case 18:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.b, (SurfaceTexture) this.c);
                return;
            case 19:
                PlayerView.a((PlayerView) this.b, (Bitmap) this.c);
                return;
            case 20:
                TransactionExecutor.a((Runnable) this.b, (TransactionExecutor) this.c);
                return;
            case 21:
                WebViewCompat.d((WebViewCompat.WebViewStartUpCallback) this.b, (WebViewStartUpResult) this.c);
                return;
            case 22:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.b, (ArrayList) this.c);
                return;
            case 23:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.b, (WindowLayoutInfo) this.c);
                return;
            case 24:
                // Builds a three-line error for a date typed in the wrong format: a generic
                // message, the expected pattern and an example date.
                i_2 watcher = (i_2) this.b;
                String str = (String) this.c;
                TextInputLayout textInputLayout = watcher.a;
                DateFormat dateFormat = watcher.c;
                // Strings are read from the layout's own context, so they follow that context's
                // resources and locale.
                Context context = textInputLayout.getContext();
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                // Spaces in the passed string are swapped for character 160, the no-break space,
                // so the inserted text does not wrap partway through.
                String useLine = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), str.replace(' ', (char) 160));
                // The example date is the time from the calendar that j0_2.h() returns, formatted
                // with the watcher's DateFormat and given the same space replacement.
                String exampleLine = String.format(context.getString(R.string.mtrl_picker_invalid_format_example), dateFormat.format(new Date(j0_2.h().getTimeInMillis())).replace(' ', (char) 160));
                // The three parts are joined with newlines into one error string on the layout.
                textInputLayout.setError(string + "\n" + useLine + "\n" + exampleLine);
                // The watcher's own a() runs after the error is set, so it sees the layout already
                // showing the error.
                watcher.a();
                return;
            case 25:
                ((y_2) this.b).h((l2_2) this.c);
                return;
            case 26:
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.b;
                ItemComparator itemComparator = (ItemComparator) this.c;
                // While the dispatcher is paused nothing happens: the pending list keeps its order
                // and the callback is not run.
                if (!taskDispatcher.paused) {
                    // Sorting in place before the callback means the callback sees the pending
                    // tasks in comparator order.
                    Collections.sort(taskDispatcher.pendingTasks, itemComparator);
                    taskDispatcher.callback.run();
                    return;
                }
                return;
            case 27:
                ((l) this.b).D((HandlerHolder) this.c);
                return;
            case 28:
                // The value in b must also be an AlertBuilder, since setMessage is reached through
                // that cast.
                AlertScope alertScope = (AlertScope) this.b;
                ((AlertBuilder) alertScope).setMessage((String) this.c);
                return;
            // Any selector outside 0 to 28 ends here, delivering the bitmap in c to the holder's
            // target, which must be a BitmapConsumer.
            default:
                ImageHolder imageHolder = (ImageHolder) this.b;
                ((BitmapConsumer) imageHolder.target).accept((Bitmap) this.c);
                return;
        }
    }
}
