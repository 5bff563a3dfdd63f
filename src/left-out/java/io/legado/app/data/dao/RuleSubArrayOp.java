/*
 * Captures a RuleSubDao_Impl and a RuleSub array. When invoked with a SQLiteConnection, it
 * forwards the three to one of three static helpers on that DAO chosen by the opcode.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.RuleSub;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class RuleSubArrayOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ RuleSubDao_Impl dao;
    public final /* synthetic */ RuleSub[] subs;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Opcodes 0 and 1 are explicit; the default branch takes 2 and any out-of-range value.
        switch (this.opcode) {
            case 0:
                return RuleSubDao_Impl.d(this.dao, this.subs, (SQLiteConnection) obj);
            case 1:
                return RuleSubDao_Impl.c(this.dao, this.subs, (SQLiteConnection) obj);
            default:
                return RuleSubDao_Impl.e(this.dao, this.subs, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ RuleSubArrayOp(RuleSubDao_Impl ruleSubDao_Impl, RuleSub[] ruleSubArr, int i) {
        this.opcode = i;
        this.dao = ruleSubDao_Impl;
        this.subs = ruleSubArr;
    }
}
