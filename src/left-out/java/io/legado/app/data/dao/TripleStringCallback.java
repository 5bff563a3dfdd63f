/*
 * Holds three strings and, when given an SQLiteConnection, forwards them in order to one of many
 * static three-key DAO methods. caseIndex chooses the target: 0 goes to BookChapterDao_Impl, 1–5
 * to BookmarkDao_Impl, 6–15 to ReadRecordDao_Impl and 16 to RssArticleDao_Impl. 17 and every other
 * value go to SearchBookDao_Impl. Indexes are positional, so reordering cases changes which method
 * each existing caller reaches.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class TripleStringCallback implements Function1 {
  /**
   * Values 0–16 each have their own case. Anything else, negatives included, falls to the default.
   */
  public final int caseIndex;

  /**
   * The three strings reach the target in field order, first, second, third, matching the
   * parameter order of every three-key method called.
   */
  public final String firstArg;

  public final String secondArg;

  public final String thirdArg;

  public TripleStringCallback(final String firstArg, final String secondArg,
      final String thirdArg, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final Object invoke(final Object connection) {
    switch(caseIndex) {
      case 0: {
      // Every branch performs the same unchecked cast, so a wrong argument type throws
      // ClassCastException before any DAO method runs.
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return BookChapterDao_Impl.runByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 1: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      // Cases 1–5 all go to BookmarkDao_Impl and differ only in which of five static methods
      // receives the keys.
      return BookmarkDao_Impl.runByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 2: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return BookmarkDao_Impl.executeByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 3: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return BookmarkDao_Impl.performByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 4: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return BookmarkDao_Impl.applyByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 5: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return BookmarkDao_Impl.handleByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 6: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      // Cases 6–15 cover ten ReadRecordDao_Impl methods, the largest block in this switch.
      return ReadRecordDao_Impl.runByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 7: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return ReadRecordDao_Impl.executeByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 8: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return ReadRecordDao_Impl.performByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 9: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return ReadRecordDao_Impl.applyByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 10: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return ReadRecordDao_Impl.handleByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 11: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return ReadRecordDao_Impl.processByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 12: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return ReadRecordDao_Impl.dispatchByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 13: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return ReadRecordDao_Impl.issueByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 14: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return ReadRecordDao_Impl.submitByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 15: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return ReadRecordDao_Impl.triggerByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      case 16: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      // Index 16 is the only three-key route to RssArticleDao_Impl.
      return RssArticleDao_Impl.runByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
      // Handles 17 and every out-of-range index alike, so an unknown index still runs
      // SearchBookDao_Impl.runByThreeKeys.
      default: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return SearchBookDao_Impl.runByThreeKeys(this.firstArg, this.secondArg, this.thirdArg, _applied);
      }
    }
  }
}
