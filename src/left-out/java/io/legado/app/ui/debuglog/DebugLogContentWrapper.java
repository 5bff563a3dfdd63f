/*
 * Stores a list, two click handlers and change flags so invoke can repeat a list composable with a
 * given composer. Kind 0 calls DebugLogScreenKt.DebugLogList, and any other kind calls
 * UploadHistoryCard.UploadHistoryList with the same three captured values. Before the call, the
 * stored $$changed gets bit 0 set and passes through updateChangedFlags.
 */
package io.legado.app.ui.debuglog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.legado.app.ui.upload.UploadHistoryCard;

import java.util.List;

public final class DebugLogContentWrapper implements jd.n_2 {
    public final int kind;
    public final List entries;
    public final jd.k onClick;
    public final jd.k onSelect;
    public final int $$changed;

    /**
     * The fourth argument is $$changed and the fifth is kind, which is the reverse of their field
     * order.
     */
    public DebugLogContentWrapper(List list, jd.k logClickHandler, jd.k logClickHandler2, int i, int i2) {
        this.kind = i2;
        this.entries = list;
        this.onClick = logClickHandler;
        this.onSelect = logClickHandler2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                List list = this.entries;
                jd.k logClickHandler = this.onClick;
                intValue = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DebugLogScreenKt.DebugLogList(list, logClickHandler, this.onSelect, composer, intValue);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                intValue = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                UploadHistoryCard.UploadHistoryList(this.entries, this.onClick, this.onSelect, composer2, intValue);
                break;
        }
        return wc.a0_2.a;
    }
}
