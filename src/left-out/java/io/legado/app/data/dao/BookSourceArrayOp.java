/*
 * Packs a BookSourceDao_Impl, a BookSource array and an opcode into a Kotlin Function1. Its invoke
 * casts the argument to SQLiteConnection and forwards the three values to a static helper of that
 * DAO.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.BookSource;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BookSourceArrayOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ BookSourceDao_Impl dao;
    public final /* synthetic */ BookSource[] sources;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                return BookSourceDao_Impl.O(this.dao, this.sources, (SQLiteConnection) obj);
            case 1:
                return BookSourceDao_Impl.E(this.dao, this.sources, (SQLiteConnection) obj);
            default:
                return BookSourceDao_Impl.S(this.dao, this.sources, (SQLiteConnection) obj);
        }
    }

    /**
     * The array reference is stored as given, not copied, so edits the caller makes to it before
     * invoke runs reach the helper.
     */
    public /* synthetic */ BookSourceArrayOp(BookSourceDao_Impl bookSourceDao_Impl, BookSource[] bookSourceArr, int i) {
        this.opcode = i;
        this.dao = bookSourceDao_Impl;
        this.sources = bookSourceArr;
    }
}
