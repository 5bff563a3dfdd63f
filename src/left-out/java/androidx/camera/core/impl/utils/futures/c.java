/*
 * Keeps a future, an executor, a payload, a flag and a delay, then forwards all of them with the
 * completer to one futures helper when resolved.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.k0_2;

import java.util.concurrent.ScheduledExecutorService;

public final class c implements CallbackToFutureAdapter.Resolver {

    public final k0_2 a;
    public final ScheduledExecutorService b;
    public final Object c;
    public final boolean d;
    public final long e;

    /**
     * The parameters are not in field order: the delay goes to e and the future to a.
     */
    public c(long delayMillis, ScheduledExecutorService executor, Object payload, boolean enabled, k0_2 future) {
        this.a = future;
        this.b = executor;
        this.c = payload;
        this.d = enabled;
        this.e = delayMillis;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Arguments are passed in field order, a through e, then the completer.
        return Futures.a(this.a, this.b, this.c, this.d, this.e, completer);
    }
}
