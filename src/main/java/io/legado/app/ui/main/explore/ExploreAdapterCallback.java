package io.legado.app.ui.main.explore;

import io.legado.app.data.entities.BookSourcePart;
import io.legado.app.data.entities.SearchBook;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the explore lists ask of their page: the scope their loads run in, opening an explore
 * entry's book list or a book, deleting a source, whether a book is on the shelf, loading again.
 */
public interface ExploreAdapterCallback {

    CoroutineScope getScope();

    void openExplore(String sourceUrl, String title, String exploreUrl);

    void deleteSource(BookSourcePart source);

    boolean isInBookshelf(String name, String author);

    void openBook(SearchBook book);

    void refreshExplore();
}
