/*
 * Binds a BookSourceDao_Impl and a String to one of six static helpers on that DAO, picked by the
 * opcode, and runs that helper when invoked with a SQLiteConnection.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BookSourceStringOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ BookSourceDao_Impl dao;
    public final /* synthetic */ String value;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 to 4 are explicit; opcode 5 and every other unlisted value reach the default
        // helper. The String is passed unchanged, so a null stored at construction reaches the
        // helper as null.
        switch (this.opcode) {
            case 0:
                return BookSourceDao_Impl.f0(this.dao, this.value, (SQLiteConnection) obj);
            case 1:
                return BookSourceDao_Impl.h(this.dao, this.value, (SQLiteConnection) obj);
            case 2:
                return BookSourceDao_Impl.v(this.dao, this.value, (SQLiteConnection) obj);
            case 3:
                return BookSourceDao_Impl.K(this.dao, this.value, (SQLiteConnection) obj);
            case 4:
                return BookSourceDao_Impl.d(this.dao, this.value, (SQLiteConnection) obj);
            default:
                return BookSourceDao_Impl.P(this.dao, this.value, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ BookSourceStringOp(BookSourceDao_Impl bookSourceDao_Impl, String str, int i) {
        this.opcode = i;
        this.dao = bookSourceDao_Impl;
        this.value = str;
    }
}
