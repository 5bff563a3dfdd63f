/*
 * Packs thirty static helpers, each needing only a SQLiteConnection, behind one Kotlin Function1
 * class, with the constructor's opcode choosing which helper invoke calls. They belong to six DAO
 * implementations: RssStarDao_Impl, RuleSubDao_Impl, SearchKeywordDao_Impl, ServerDao_Impl,
 * TxtTocRuleDao_Impl and UploadHistoryDao_Impl. The object holds no DAO instance, only the opcode,
 * so its behaviour depends on nothing else.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TableDaoConnectionOp implements Function1 {
    public final /* synthetic */ int opcode;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Opcodes map by range: 0 to 3 go to RssStarDao_Impl, 4 to 6 to RuleSubDao_Impl, 7 to 10
        // to SearchKeywordDao_Impl, and 11 and 12 to ServerDao_Impl. 13 to 23 go to
        // TxtTocRuleDao_Impl, and 24 onward to UploadHistoryDao_Impl. For example, opcode 12 calls
        // ServerDao_Impl.h.
        switch (this.opcode) {
            case 0:
                return RssStarDao_Impl.h((SQLiteConnection) obj);
            case 1:
                return RssStarDao_Impl.a((SQLiteConnection) obj);
            case 2:
                return RssStarDao_Impl.i((SQLiteConnection) obj);
            case 3:
                return RssStarDao_Impl.g((SQLiteConnection) obj);
            case 4:
                return RuleSubDao_Impl.g((SQLiteConnection) obj);
            case 5:
                return RuleSubDao_Impl.b((SQLiteConnection) obj);
            case 6:
                return RuleSubDao_Impl.a((SQLiteConnection) obj);
            case 7:
                return SearchKeywordDao_Impl.f((SQLiteConnection) obj);
            case 8:
                return SearchKeywordDao_Impl.h((SQLiteConnection) obj);
            case 9:
                return SearchKeywordDao_Impl.d((SQLiteConnection) obj);
            case 10:
                return SearchKeywordDao_Impl.i((SQLiteConnection) obj);
            case 11:
                return ServerDao_Impl.f((SQLiteConnection) obj);
            case 12:
                return ServerDao_Impl.h((SQLiteConnection) obj);
            case 13:
                // The TxtTocRuleDao_Impl block is the largest, eleven opcodes from 13 to 23.
                // Renumbering any case here changes which helper every caller using that number
                // reaches.
                return TxtTocRuleDao_Impl.i((SQLiteConnection) obj);
            case 14:
                return TxtTocRuleDao_Impl.k((SQLiteConnection) obj);
            case 15:
                return TxtTocRuleDao_Impl.a((SQLiteConnection) obj);
            case 16:
                return TxtTocRuleDao_Impl.e((SQLiteConnection) obj);
            case 17:
                return TxtTocRuleDao_Impl.f((SQLiteConnection) obj);
            case 18:
                return TxtTocRuleDao_Impl.n((SQLiteConnection) obj);
            case 19:
                return TxtTocRuleDao_Impl.p((SQLiteConnection) obj);
            case 20:
                return TxtTocRuleDao_Impl.c((SQLiteConnection) obj);
            case 21:
                return TxtTocRuleDao_Impl.j((SQLiteConnection) obj);
            case 22:
                return TxtTocRuleDao_Impl.m((SQLiteConnection) obj);
            case 23:
                return TxtTocRuleDao_Impl.g((SQLiteConnection) obj);
            case 24:
                return UploadHistoryDao_Impl.n((SQLiteConnection) obj);
            case 25:
                return UploadHistoryDao_Impl.f((SQLiteConnection) obj);
            case 26:
                return UploadHistoryDao_Impl.c((SQLiteConnection) obj);
            case 27:
                return UploadHistoryDao_Impl.q((SQLiteConnection) obj);
            case 28:
                return UploadHistoryDao_Impl.k((SQLiteConnection) obj);
            // Opcode 29 and every value outside 0 to 28 fall here, so an out-of-range opcode runs
            // UploadHistoryDao_Impl.g instead of throwing.
            default:
                return UploadHistoryDao_Impl.g((SQLiteConnection) obj);
        }
    }

    public /* synthetic */ TableDaoConnectionOp(int i) {
        this.opcode = i;
    }
}
