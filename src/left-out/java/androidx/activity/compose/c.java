/*
 * A no-argument callback carrying a mode, an object and a flag. Mode 0 passes the object and flag
 * to BackHandlerKt.c; any other mode casts the object to ThemeConfigFragment, calls setFlag with
 * the flag and returns a0_2.a.
 */
package androidx.activity.compose;

import io.legado.app.ui.config.ThemeConfigFragment;

import wc.a0_2;

public final class c implements jd.a_2 {
    public final Object c;
    public final boolean b;
    public final int a;

    public c(int i, Object obj, boolean z) {
        this.a = i;
        this.c = obj;
        this.b = z;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BackHandlerKt.c((BackHandlerKt$BackHandler$backCallback$1$1) this.c, this.b);
            default:
                ((ThemeConfigFragment) this.c).setFlag(this.b);
                return a0_2.a;
        }
    }
}
