/*
 * Defers one of two static BookmarkDao_Impl helpers behind a Kotlin Function1, selected by the
 * opcode. Each helper takes the DAO, a Bookmark array and a SQLiteConnection.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.Bookmark;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BookmarkArrayOp implements Function1 {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ BookmarkDao_Impl dao;
    public final /* synthetic */ Bookmark[] bookmarks;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only opcode 0 is tested; any other value, 1 or not, runs the second helper, so 0 is the
        // only way to reach the first.
        switch (this.opcode) {
            case 0:
                return BookmarkDao_Impl.a(this.dao, this.bookmarks, (SQLiteConnection) obj);
            default:
                return BookmarkDao_Impl.l(this.dao, this.bookmarks, (SQLiteConnection) obj);
        }
    }

    public /* synthetic */ BookmarkArrayOp(BookmarkDao_Impl bookmarkDao_Impl, Bookmark[] bookmarkArr, int i) {
        this.opcode = i;
        this.dao = bookmarkDao_Impl;
        this.bookmarks = bookmarkArr;
    }
}
