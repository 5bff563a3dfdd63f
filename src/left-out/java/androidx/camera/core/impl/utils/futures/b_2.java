/*
 * Wraps a stored future with an int mode, either resolving a completer through one of two futures
 * helpers or transforming an input with that future.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.SimpleBasePlayer;

import com.google.common.util.concurrent.k0_2;
import com.google.common.util.concurrent.v;

public final class b_2 implements CallbackToFutureAdapter.Resolver, v {
    public final int a;
    public final k0_2 b;

    public b_2(k0_2 future, int mode) {
        this.a = mode;
        this.b = future;
    }

    @Override
    public k0_2 apply(Object obj) {
        // Passes the stored future and the input on unchanged.
        return SimpleBasePlayer.r(this.b, obj);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int mode = this.a;
        k0_2 future = this.b;
        switch (mode) {
            // Mode 0 uses one helper, and every other value falls to the default.
            case 0:
                return Futures.f(future, completer);
            default:
                return Futures.c(future, completer);
        }
    }
}
