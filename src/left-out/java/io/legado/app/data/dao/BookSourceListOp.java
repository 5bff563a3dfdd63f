/*
 * Pairs a BookSourceDao_Impl with a List. When invoked on a SQLiteConnection, it gives both, plus
 * the connection, to one of three static helpers on that DAO chosen by the opcode.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final /* synthetic */ class BookSourceListOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ BookSourceDao_Impl dao;
    public final /* synthetic */ List list;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a SQLiteConnection fails with ClassCastException at the cast,
        // before any helper is called.
        switch (this.opcode) {
            case 0:
                return BookSourceDao_Impl.Y(this.dao, this.list, (SQLiteConnection) obj);
            case 1:
                return BookSourceDao_Impl.T(this.dao, this.list, (SQLiteConnection) obj);
            default:
                return BookSourceDao_Impl.u(this.dao, this.list, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ BookSourceListOp(BookSourceDao_Impl bookSourceDao_Impl, List list, int i) {
        this.opcode = i;
        this.dao = bookSourceDao_Impl;
        this.list = list;
    }
}
