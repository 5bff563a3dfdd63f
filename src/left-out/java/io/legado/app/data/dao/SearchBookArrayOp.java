/*
 * Stores a SearchBookDao_Impl, a SearchBook array and an opcode. On invoke it hands the DAO, the
 * array and the SQLiteConnection it receives to the static helper of that DAO that the opcode
 * names.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.SearchBook;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SearchBookArrayOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ SearchBookDao_Impl dao;
    public final /* synthetic */ SearchBook[] books;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any opcode besides 0 and 1 runs the third helper, so there is no invalid opcode here,
        // only an unintended one.
        switch (this.opcode) {
            case 0:
                return SearchBookDao_Impl.e(this.dao, this.books, (SQLiteConnection) obj);
            case 1:
                return SearchBookDao_Impl.j(this.dao, this.books, (SQLiteConnection) obj);
            default:
                return SearchBookDao_Impl.f(this.dao, this.books, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ SearchBookArrayOp(SearchBookDao_Impl searchBookDao_Impl, SearchBook[] searchBookArr, int i) {
        this.opcode = i;
        this.dao = searchBookDao_Impl;
        this.books = searchBookArr;
    }
}
