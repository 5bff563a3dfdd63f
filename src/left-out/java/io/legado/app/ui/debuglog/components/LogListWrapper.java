/*
 * Keeps two lists, an optional selected id, a modifier and change flags so invoke can repeat
 * RssExecutionStatusKt.ExecutionSessionCard with the supplied composer. Both switch branches make
 * the identical call, so kind does not change what runs.
 */
package io.legado.app.ui.debuglog.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class LogListWrapper implements jd.n_2 {
    public final Modifier $modifier;
    public final List $relatedEntries;
    public final List $sessionEntries;
    public final Long $selectedId;
    public final int $$changed;
    public final int kind;

    /**
     * The fifth argument is $$changed and the sixth is kind. The lists are stored as related
     * entries and then session entries, in the order given.
     */
    public LogListWrapper(List list, List list2, Long l, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.$relatedEntries = list;
        this.$sessionEntries = list2;
        // The selected id is a boxed Long and is passed on exactly as received, null included.
        this.$selectedId = l;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                List list = this.$relatedEntries;
                List list2 = this.$sessionEntries;
                Long l = this.$selectedId;
                Modifier modifier = this.$modifier;
                // Bit 0 is set on the stored flags before updateChangedFlags. The second invoke
                // argument is never read.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RssExecutionStatusKt.ExecutionSessionCard(list, list2, l, modifier, composer, updateChangedFlags);
                break;
            default:
                List list3 = this.$relatedEntries;
                List list4 = this.$sessionEntries;
                Long l2 = this.$selectedId;
                Modifier modifier2 = this.$modifier;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RssExecutionStatusKt.ExecutionSessionCard(list3, list4, l2, modifier2, composer, updateChangedFlags2);
                break;
        }
        return wc.a0_2.a;
    }
}
