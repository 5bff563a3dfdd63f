/*
 * Captures only a BookSourceDao_Impl and an opcode. Invoke casts its argument to SQLiteConnection,
 * hands the DAO and connection to one of nine static helpers on that DAO, and returns whatever
 * that helper returns.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BookSourceDaoConnectionOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ BookSourceDao_Impl dao;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Opcodes 0 to 7 each map to a fixed helper. 8 and any value outside 0 to 7 go to the
        // default case, so an out-of-range number raises no error and just runs the last helper.
        switch (this.opcode) {
            case 0:
                return BookSourceDao_Impl.c0(this.dao, (SQLiteConnection) obj);
            case 1:
                return BookSourceDao_Impl.a(this.dao, (SQLiteConnection) obj);
            case 2:
                return BookSourceDao_Impl.l(this.dao, (SQLiteConnection) obj);
            case 3:
                return BookSourceDao_Impl.j(this.dao, (SQLiteConnection) obj);
            case 4:
                return BookSourceDao_Impl.U(this.dao, (SQLiteConnection) obj);
            case 5:
                return BookSourceDao_Impl.X(this.dao, (SQLiteConnection) obj);
            case 6:
                return BookSourceDao_Impl.J(this.dao, (SQLiteConnection) obj);
            case 7:
                return BookSourceDao_Impl.F(this.dao, (SQLiteConnection) obj);
            default:
                return BookSourceDao_Impl.r(this.dao, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ BookSourceDaoConnectionOp(BookSourceDao_Impl bookSourceDao_Impl, int i) {
        this.opcode = i;
        this.dao = bookSourceDao_Impl;
    }
}
