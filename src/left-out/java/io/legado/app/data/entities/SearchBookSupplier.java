/*
 * Defers building a value from a SearchBook until invoke is called. Mode 0 returns the result of
 * buildBook and any other mode returns that of buildSearchResult, and every invoke calls the
 * chosen builder again.
 */
package io.legado.app.data.entities;

import kotlin.jvm.functions.Function0;

public final class SearchBookSupplier implements Function0 {
    // Selects which value is built from the search book
    public final int kind;

    public final SearchBook book;

    public SearchBookSupplier(SearchBook searchBook, int i) {
        this.kind = i;
        this.book = searchBook;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SearchBook.buildBook(this.book);
            default:
                return SearchBook.buildSearchResult(this.book);
        }
    }
}
