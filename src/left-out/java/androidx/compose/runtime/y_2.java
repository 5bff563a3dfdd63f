/*
 * Wraps one captured target. When invoked with two arguments, it passes the target and both
 * arguments to one of three runtime helpers picked by kind, and returns that helper's result.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

import kotlinx.coroutines.channels.e_2;

public final class y_2 implements jd.n_2 {
    // Selects which wrapped lambda body invoke runs.
    public final int a;
    public final Object b;

    public y_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object ret;
        switch (a) {
            case 0:
                ret = Recomposer$recompositionRunner$2.b((Recomposer) b, (Set) arg1, (Snapshot) arg2);
                break;
            case 1:
                ret = SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.b((e_2) b, (Set) arg1, (Snapshot) arg2);
                break;
            // Kind 2 and any other unmatched value land here. arg1 must be an Integer, while arg2
            // is passed on uncast.
            default:
                ret = ComposerKt.a((RememberManager) b, (Integer) arg1, arg2);
                break;
        }
        return ret;
    }
}
