/*
 * Captures a ReplaceRuleDao_Impl and a ReplaceRule array. It forwards them, with the
 * SQLiteConnection given to invoke, to one of three static helpers of that DAO chosen by the
 * opcode.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.ReplaceRule;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ReplaceRuleArrayOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ ReplaceRuleDao_Impl dao;
    public final /* synthetic */ ReplaceRule[] rules;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                return ReplaceRuleDao_Impl.w(this.dao, this.rules, (SQLiteConnection) obj);
            case 1:
                return ReplaceRuleDao_Impl.a(this.dao, this.rules, (SQLiteConnection) obj);
            default:
                return ReplaceRuleDao_Impl.v(this.dao, this.rules, (SQLiteConnection) obj);
        }
    }

    /**
     * The fields are final and set only here, so one instance always runs the same helper on the
     * same array reference.
     */
    public /* synthetic */ ReplaceRuleArrayOp(ReplaceRuleDao_Impl replaceRuleDao_Impl, ReplaceRule[] replaceRuleArr, int i) {
        this.opcode = i;
        this.dao = replaceRuleDao_Impl;
        this.rules = replaceRuleArr;
    }
}
