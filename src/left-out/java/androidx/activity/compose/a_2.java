/*
 * A no-argument callback whose int a, fixed at construction, picks which factory in this package
 * it calls; invoke returns that call's result unchanged.
 */
package androidx.activity.compose;

public final class a_2 implements jd.a_2 {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Any a outside 0 to 3 falls to the default ReportDrawnKt.f branch.
        switch (this.a) {
            case 0:
                return ActivityResultRegistryKt.b();
            case 1:
                return LocalActivityResultRegistryOwner.a();
            case 2:
                return LocalFullyDrawnReporterOwner.a();
            case 3:
                return LocalOnBackPressedDispatcherOwner.a();
            default:
                return ReportDrawnKt.f();
        }
    }
}
