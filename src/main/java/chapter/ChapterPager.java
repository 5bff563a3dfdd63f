/*
 * Read-only access to the current, previous and next TextChapter plus the current page index.
 */
package chapter;

import io.legado.app.ui.book.read.page.entities.TextChapter;

public interface ChapterPager {
    TextChapter getCurrentChapter();

    TextChapter getNextChapter();

    int getPageIndex();

    TextChapter getPrevChapter();
}
