/*
 * Saves a record, a click callback and the flags so that one of two item composables can be called
 * again with a fresh composer. Kind 0 calls UrlRecordItem, and any other kind calls
 * UrlRecordDetail, each with the same record and callback.
 */
package io.legado.app.ui.urlRecord;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.legado.app.data.entities.UrlRecord;

// Restart lambda that recomposes one of the url record item composables.
public final class UrlRecordItemWrapper implements jd.n_2 {
    public final UrlRecord record;
    public final jd.a_2 onClick;
    public final int changedFlags;
    public final int kind;

    public UrlRecordItemWrapper(UrlRecord record, jd.a_2 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.record = record;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedFlags;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        UrlRecord record = this.record;
        jd.a_2 onClick = this.onClick;
        switch (kind) {
            case 0: {
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UrlRecordScreenKt.UrlRecordItem(record, onClick, composer, updatedFlags);
                break;
            }
            // Kind 1, or any other non-zero kind, shows the detail composable rather than the list
            // item.
            default: {
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UrlRecordScreenKt.UrlRecordDetail(record, onClick, composer, updatedFlags);
            }
        }

        return wc.a0_2.a;
    }
}
