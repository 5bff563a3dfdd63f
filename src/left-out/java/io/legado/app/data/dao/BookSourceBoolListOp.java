/*
 * Holds a BookSourceDao_Impl, a boolean and a List. On invoke it routes them, with the given
 * SQLiteConnection, to one of two static helpers of that DAO.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final /* synthetic */ class BookSourceBoolListOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ BookSourceDao_Impl dao;
    public final /* synthetic */ List list;
    public final /* synthetic */ boolean flag;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                // Opcode 0 selects this helper; every other value, not only 1, selects the one
                // below. Both helpers receive the flag before the list.
                return BookSourceDao_Impl.o(this.dao, this.flag, this.list, (SQLiteConnection) obj);
            default:
                return BookSourceDao_Impl.e0(this.dao, this.flag, this.list, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ BookSourceBoolListOp(BookSourceDao_Impl bookSourceDao_Impl, boolean z, List list, int i) {
        this.opcode = i;
        this.dao = bookSourceDao_Impl;
        this.flag = z;
        this.list = list;
    }
}
