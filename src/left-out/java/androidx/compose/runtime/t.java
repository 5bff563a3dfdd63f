/*
 * Wraps one captured target. When invoked with a single argument, it passes the target and the
 * argument to one of eleven runtime helper methods picked by kind, and returns that helper's
 * result unchanged.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

public final class t implements jd.k {
    // Selects which wrapped lambda body invoke runs.
    public final int a;
    /**
     * Receiver for the chosen helper. Each branch casts it to the type its helper needs, so a kind
     * paired with the wrong target throws ClassCastException on invoke.
     */
    public final Object b;

    public t(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Object ret;
        switch (a) {
            case 0:
                ret = NestedContentMap.a((MovableContentStateReference) b, (NestedMovableContent) arg);
                break;
            case 1:
                ret = SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.d((MutableScatterSet) b, arg);
                break;
            case 2:
                ret = ComposerImpl.c(b, arg);
                break;
            case 3:
                ret = MovableContentState.a((MovableContentState) b, (MovableContentStateReference) arg);
                break;
            case 4:
                ret = Recomposer.a((ControlledComposition) b, arg);
                break;
            case 5:
                ret = Recomposer.g((Recomposer) b, (Throwable) arg);
                break;
            // For kinds 6 to 9, arg must already be the matching boxed Double, Float, Integer or
            // Long, or the cast fails.
            case 6:
                ret = SnapshotMutableDoubleStateImpl.a((SnapshotMutableDoubleStateImpl) b, (Double) arg);
                break;
            case 7:
                ret = SnapshotMutableFloatStateImpl.a((SnapshotMutableFloatStateImpl) b, (Float) arg);
                break;
            case 8:
                ret = SnapshotMutableIntStateImpl.a((SnapshotMutableIntStateImpl) b, (Integer) arg);
                break;
            case 9:
                ret = SnapshotMutableLongStateImpl.a((SnapshotMutableLongStateImpl) b, (Long) arg);
                break;
            // Kind 10 and any unmatched kind share this branch, which passes arg uncast.
            case 10:
            default:
                ret = SnapshotMutableStateImpl.a((SnapshotMutableStateImpl) b, arg);
                break;
        }
        return ret;
    }
}
