/*
 * Stores the arguments for one of two composable calls and repeats that call when invoked with a
 * composer. The first constructor sets kind 0 and keeps a RuleExecutionNode for
 * RssExecutionStatusKt.RuleExecutionNodeView. The second sets kind 1 and keeps a String for
 * UrlRecordScreenKt.StatusBadge. $executedKey is typed Object so both constructors can share it,
 * and invoke casts it back according to kind.
 */
package io.legado.app.ui.debuglog.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.flow.RuleExecutionNode;
import io.legado.app.ui.urlRecord.UrlRecordScreenKt;

public final class ComponentWrapper implements jd.n_2 {
    public final int $$changed;
    public final Object $executedKey;
    public final int $executionCount;
    public final int kind;

    /**
     * Here the second argument is the count and the third is $$changed.
     */
    public ComponentWrapper(RuleExecutionNode ruleExecutionNode, int i, int i2) {
        this.kind = 0;
        this.$executedKey = ruleExecutionNode;
        this.$executionCount = i;
        this.$$changed = i2;
    }

    /**
     * The count comes first in this constructor, then the string and then $$changed.
     */
    public ComponentWrapper(int i, String str, int i2) {
        this.kind = 1;
        this.$executionCount = i;
        this.$executedKey = str;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // A kind 0 instance is only made by the RuleExecutionNode constructor, so this
                // cast matches what was stored.
                RuleExecutionNode ruleExecutionNode = (RuleExecutionNode) this.$executedKey;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RssExecutionStatusKt.RuleExecutionNodeView(ruleExecutionNode, this.$executionCount, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str = (String) this.$executedKey;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The count goes after the composer here, while RuleExecutionNodeView takes it
                // before. Both receive the stored flags with bit 0 set.
                UrlRecordScreenKt.StatusBadge(str, composer2, this.$executionCount, updateChangedFlags2);
                break;
        }
        return wc.a0_2.a;
    }
}
