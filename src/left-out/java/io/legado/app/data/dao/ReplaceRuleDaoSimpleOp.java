/*
 * Routes a SQLiteConnection to one of thirty static helpers that need nothing but the connection,
 * chosen by an opcode fixed at construction. Despite the class name, the helpers span three DAOs:
 * ReplaceRuleDao_Impl, RssReadRecordDao_Impl and RssSourceDao_Impl. No DAO instance or other state
 * is captured, so two objects built with the same opcode behave alike.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ReplaceRuleDaoSimpleOp implements Function1 {
    public final /* synthetic */ int opcode;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Opcodes 0 to 11 go to ReplaceRuleDao_Impl, 12 to 14 to RssReadRecordDao_Impl, and 15 to
        // 28 plus the default to RssSourceDao_Impl. For example, opcode 13 calls
        // RssReadRecordDao_Impl.e.
        switch (this.opcode) {
            case 0:
                // The argument is cast before the call, so passing anything other than a
                // SQLiteConnection throws ClassCastException and no helper runs.
                return ReplaceRuleDao_Impl.x((SQLiteConnection) obj);
            case 1:
                return ReplaceRuleDao_Impl.n((SQLiteConnection) obj);
            case 2:
                return ReplaceRuleDao_Impl.o((SQLiteConnection) obj);
            case 3:
                return ReplaceRuleDao_Impl.r((SQLiteConnection) obj);
            case 4:
                return ReplaceRuleDao_Impl.b((SQLiteConnection) obj);
            case 5:
                return ReplaceRuleDao_Impl.i((SQLiteConnection) obj);
            case 6:
                return ReplaceRuleDao_Impl.u((SQLiteConnection) obj);
            case 7:
                return ReplaceRuleDao_Impl.m((SQLiteConnection) obj);
            case 8:
                return ReplaceRuleDao_Impl.c((SQLiteConnection) obj);
            case 9:
                return ReplaceRuleDao_Impl.k((SQLiteConnection) obj);
            case 10:
                return ReplaceRuleDao_Impl.q((SQLiteConnection) obj);
            case 11:
                return ReplaceRuleDao_Impl.e((SQLiteConnection) obj);
            case 12:
                return RssReadRecordDao_Impl.f((SQLiteConnection) obj);
            case 13:
                return RssReadRecordDao_Impl.e((SQLiteConnection) obj);
            case 14:
                return RssReadRecordDao_Impl.i((SQLiteConnection) obj);
            case 15:
                return RssSourceDao_Impl.g((SQLiteConnection) obj);
            case 16:
                return RssSourceDao_Impl.x((SQLiteConnection) obj);
            case 17:
                return RssSourceDao_Impl.o((SQLiteConnection) obj);
            case 18:
                return RssSourceDao_Impl.s((SQLiteConnection) obj);
            case 19:
                return RssSourceDao_Impl.u((SQLiteConnection) obj);
            case 20:
                return RssSourceDao_Impl.w((SQLiteConnection) obj);
            case 21:
                return RssSourceDao_Impl.v((SQLiteConnection) obj);
            case 22:
                return RssSourceDao_Impl.a((SQLiteConnection) obj);
            case 23:
                return RssSourceDao_Impl.h((SQLiteConnection) obj);
            case 24:
                return RssSourceDao_Impl.k((SQLiteConnection) obj);
            case 25:
                return RssSourceDao_Impl.c((SQLiteConnection) obj);
            case 26:
                return RssSourceDao_Impl.i((SQLiteConnection) obj);
            case 27:
                return RssSourceDao_Impl.e((SQLiteConnection) obj);
            case 28:
                return RssSourceDao_Impl.z((SQLiteConnection) obj);
            // The default covers opcode 29 and also every value outside 0 to 28, such as 30 or -1.
            // Callers pick helpers only by these integers, so a new case needs a new number and
            // must leave the existing numbers mapped as they are.
            default:
                return RssSourceDao_Impl.b((SQLiteConnection) obj);
        }
    }

    public /* synthetic */ ReplaceRuleDaoSimpleOp(int i) {
        this.opcode = i;
    }
}
