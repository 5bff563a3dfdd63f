/*
 * A one-argument callback run with a DisposableEffectScope. It hands the captured back dispatcher,
 * lifecycle owner and callback to a back-handler setup function and returns that function's
 * result. Mode 0 uses PredictiveBackHandlerKt.a; any other mode uses BackHandlerKt.b.
 */
package androidx.activity.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;

public final class e_2 implements jd.k {
    public final int a;
    public final OnBackPressedDispatcher b;
    public final LifecycleOwner c;
    public final OnBackPressedCallback d;

    public e_2(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, OnBackPressedCallback callback, int i) {
        this.a = i;
        this.b = dispatcher;
        this.c = owner;
        this.d = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope it;
        switch (this.a) {
            case 0:
                // The callback field has the declared type OnBackPressedCallback and is cast in
                // each branch. The mode must match the concrete callback type, or the cast throws
                // ClassCastException.
                PredictiveBackHandlerCallback callback = (PredictiveBackHandlerCallback) this.d;
                it = (DisposableEffectScope) obj;
                return PredictiveBackHandlerKt.a(this.b, this.c, callback, it);
            default:
                BackHandlerKt$BackHandler$backCallback$1$1 callback2 = (BackHandlerKt$BackHandler$backCallback$1$1) this.d;
                it = (DisposableEffectScope) obj;
                return BackHandlerKt.b(this.b, this.c, callback2, it);
        }
    }
}
