/*
 * Captures nine objects and an int of changed flags. When invoked with a Composer and an Integer,
 * kind 0 forwards everything to ComposableLambdaImpl.h and returns its result. Any other kind
 * calls CoverGalleryGroupItem and returns a0_2.a.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.legado.app.data.entities.CoverGalleryGroupWithImages;
import io.legado.app.ui.config.covergallery.CoverGalleryGroupItemKt;

import wc.a0_2;

public final class k implements jd.n_2 {
    public final Object e;
    public final Object i;
    public final Object w;
    public final Object u;
    /**
     * Changed flags from construction. The CoverGalleryGroupItem branch ORs in bit 0 and passes
     * the value through updateChangedFlags.
     */
    public final int b;
    public final Object c;
    public final Object d;
    public final Object g;
    public final Object r;
    public final Object v;
    // Selects which wrapped lambda body invoke runs.
    public final int a;

    public k(Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, int v10, int kind) {
        this.a = kind;
        this.c = v1;
        this.d = v2;
        this.e = v3;
        this.g = v4;
        this.i = v5;
        this.r = v6;
        this.u = v7;
        this.v = v8;
        this.w = v9;
        this.b = v10;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object ret;
        switch (a) {
            case 0:
                ret = ComposableLambdaImpl.h((ComposableLambdaImpl) c, d, e, g, i, r, u, v, w, b, (Composer) arg1, (Integer) arg2);
                break;
            // Every kind except 0 runs this branch. The first value must be a
            // CoverGalleryGroupWithImages, the next seven jd.a_2 and w a jd.k, or a cast throws.
            default:
                CoverGalleryGroupItemKt.CoverGalleryGroupItem((CoverGalleryGroupWithImages) c, (jd.a_2) d, (jd.a_2) e, (jd.a_2) g, (jd.a_2) i, (jd.a_2) r, (jd.a_2) u, (jd.a_2) v, (jd.k) w, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(b | 1));
                ret = a0_2.a;
                break;
        }
        return ret;
    }
}
