/*
 * Wraps a BookChapterDao_Impl and a chapter array as a one-argument function of an
 * SQLiteConnection, so a chapter write can be handed to code that supplies the connection later.
 * caseIndex, fixed at construction, picks one of two static methods on the DAO.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.BookChapter;
import kotlin.jvm.functions.Function1;

public final class BookChapterArrayCallback implements Function1 {
  /**
   * 0 selects runWithChapters. Every other value, not only 1, falls through to
   * executeWithChapters.
   */
  public final int caseIndex;

  public final BookChapterDao_Impl dao;

  public final BookChapter[] chapters;

  public BookChapterArrayCallback(final BookChapterDao_Impl dao, final BookChapter[] chapters,
      final int caseIndex) {
    this.caseIndex = caseIndex;
    this.dao = dao;
    this.chapters = chapters;
  }

  @Override
  public final Object invoke(final Object connection) {
    switch(caseIndex) {
      case 0:
      // The untyped argument is cast, so passing anything but an SQLiteConnection throws
      // ClassCastException.
      return BookChapterDao_Impl.runWithChapters(this.dao, this.chapters, (SQLiteConnection) connection);
      default:
      return BookChapterDao_Impl.executeWithChapters(this.dao, this.chapters, (SQLiteConnection) connection);
    }
  }
}
