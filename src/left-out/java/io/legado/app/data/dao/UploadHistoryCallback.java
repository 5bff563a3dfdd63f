/*
 * Joins an UploadHistoryDao_Impl and one UploadHistory into a function of an SQLiteConnection.
 * caseIndex selects which of two static DAO methods receives them when the function is invoked.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.UploadHistory;
import kotlin.jvm.functions.Function1;

public final class UploadHistoryCallback implements Function1 {
  /**
   * 0 picks runWithHistory. Every other value, not just 1, picks executeWithHistory.
   */
  public final int caseIndex;

  public final UploadHistoryDao_Impl dao;

  public final UploadHistory history;

  public UploadHistoryCallback(final UploadHistoryDao_Impl dao, final UploadHistory history,
      final int caseIndex) {
    this.caseIndex = caseIndex;
    this.dao = dao;
    this.history = history;
  }

  @Override
  public final Object invoke(final Object connection) {
    switch(caseIndex) {
      case 0: {
      // The argument is cast without a check, so anything other than an SQLiteConnection throws
      // ClassCastException.
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return UploadHistoryDao_Impl.runWithHistory(this.dao, this.history, _applied);
      }
      default: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return UploadHistoryDao_Impl.executeWithHistory(this.dao, this.history, _applied);
      }
    }
  }
}
