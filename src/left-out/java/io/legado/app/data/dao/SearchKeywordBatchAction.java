/*
 * Packages a search-keyword DAO and a keyword array as a Function1 that, given a SQLiteConnection,
 * runs an insert, a delete or an update over the whole array through static runners on
 * SearchKeywordDao_Impl.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.SearchKeyword;

import kotlin.jvm.functions.Function1;

public final class SearchKeywordBatchAction implements Function1 {
    // Selects which DAO operation runs on the connection
    public final int                   kind;
    public final SearchKeywordDao_Impl dao;
    public final SearchKeyword[]       keywords;

    public SearchKeywordBatchAction(SearchKeywordDao_Impl searchKeywordDao_Impl, SearchKeyword[] searchKeywordArr, int i) {
        this.kind = i;
        this.dao = searchKeywordDao_Impl;
        this.keywords = searchKeywordArr;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 inserts and mode 1 deletes. Any other value, for example 2 or 7, takes the update
        // branch. The argument must be a SQLiteConnection, or the cast throws.
        switch (this.kind) {
            case 0:
                return SearchKeywordDao_Impl.runInsert(this.dao, this.keywords, (SQLiteConnection) obj);
            case 1:
                return SearchKeywordDao_Impl.runDelete(this.dao, this.keywords, (SQLiteConnection) obj);
            default:
                return SearchKeywordDao_Impl.runUpdate(this.dao, this.keywords, (SQLiteConnection) obj);
        }
    }
}
