/*
 * Captures a BookGroupDao_Impl and a BookGroup array. When invoked with a SQLiteConnection, it
 * passes all three to one of three static helpers on that DAO, picked by the opcode.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.BookGroup;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BookGroupDaoArrayOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ BookGroupDao_Impl dao;
    public final /* synthetic */ BookGroup[] groups;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 and 1 have their own case; any other opcode, such as 2 or -1, reaches the default
        // helper.
        switch (this.opcode) {
            case 0:
                return BookGroupDao_Impl.i(this.dao, this.groups, (SQLiteConnection) obj);
            case 1:
                return BookGroupDao_Impl.m(this.dao, this.groups, (SQLiteConnection) obj);
            default:
                return BookGroupDao_Impl.o(this.dao, this.groups, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ BookGroupDaoArrayOp(BookGroupDao_Impl bookGroupDao_Impl, BookGroup[] bookGroupArr, int i) {
        this.opcode = i;
        this.dao = bookGroupDao_Impl;
        this.groups = bookGroupArr;
    }
}
