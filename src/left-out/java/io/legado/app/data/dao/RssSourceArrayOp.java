/*
 * Defers work on an RssSource array: the DAO, the array and an opcode are fixed in the
 * constructor. Invoke then supplies the SQLiteConnection and calls the static RssSourceDao_Impl
 * helper the opcode selects.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.RssSource;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class RssSourceArrayOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ RssSourceDao_Impl dao;
    public final /* synthetic */ RssSource[] sources;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Three helpers are reachable; opcodes other than 0 and 1 all reach the third.
        switch (this.opcode) {
            case 0:
                return RssSourceDao_Impl.q(this.dao, this.sources, (SQLiteConnection) obj);
            case 1:
                return RssSourceDao_Impl.l(this.dao, this.sources, (SQLiteConnection) obj);
            default:
                return RssSourceDao_Impl.y(this.dao, this.sources, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ RssSourceArrayOp(RssSourceDao_Impl rssSourceDao_Impl, RssSource[] rssSourceArr, int i) {
        this.opcode = i;
        this.dao = rssSourceDao_Impl;
        this.sources = rssSourceArr;
    }
}
