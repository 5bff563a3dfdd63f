/*
 * Captures two lists, a modifier and change flags so invoke can repeat
 * RssExecutionStatusKt.RssExecutionStatus with a supplied composer. Both switch branches make the
 * identical call with the same captured values, so kind has no effect on what runs.
 */
package io.legado.app.ui.debuglog.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ComponentListWrapper implements jd.n_2 {
    public final List $entries;
    public final Modifier $modifier;
    public final List $sessions;
    public final int $$changed;
    public final int kind;

    /**
     * The fourth argument is $$changed and the fifth is kind. The two lists are kept in the order
     * given, as entries and then sessions.
     */
    public ComponentListWrapper(List list, List list2, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.$entries = list;
        this.$sessions = list2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Only the composer is taken from the call. The second invoke argument is never read.
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                List list = this.$entries;
                List list2 = this.$sessions;
                Modifier modifier = this.$modifier;
                // Bit 0 is set on the stored flags before updateChangedFlags. The result goes to
                // RssExecutionStatus alongside the unchanged captured arguments.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RssExecutionStatusKt.RssExecutionStatus(list, list2, modifier, composer, updateChangedFlags);
                break;
            default:
                List list3 = this.$entries;
                List list4 = this.$sessions;
                Modifier modifier2 = this.$modifier;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RssExecutionStatusKt.RssExecutionStatus(list3, list4, modifier2, composer, updateChangedFlags2);
                break;
        }
        return wc.a0_2.a;
    }
}
