/*
 * Carries two strings into one of many static two-key DAO methods spread across eight DAO classes,
 * and runs that method once an SQLiteConnection is supplied. Each distinct caseIndex from 0 to 17
 * is tied to one method, and 18 or any other value lands on the default. The mapping is
 * positional, so renumbering a case silently redirects every caller that passes that index.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class StringArgsCallback implements Function1 {
  /**
   * Selects the target method. Values 0–17 each map to their own case, and every other value uses
   * SearchBookDao_Impl.performByTwoKeys.
   */
  public final int caseIndex;

  /**
   * Always passed as the first argument, and secondArg as the second, so swapping them at
   * construction swaps the keys the target method sees.
   */
  public final String firstArg;

  public final String secondArg;

  public StringArgsCallback(final String firstArg, final String secondArg,
      final int caseIndex) {
    this.caseIndex = caseIndex;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final Object invoke(final Object connection) {
    // Several DAOs own more than one index. For example, BookChapterDao_Impl owns 0–1,
    // BookmarkDao_Impl 4–5, RssArticleDao_Impl 9–11, RssStarDao_Impl 13–15 and SearchBookDao_Impl
    // 16 to the default.
    switch(caseIndex) {
      case 0: {
      // Each branch casts the raw argument the same way, so a non-SQLiteConnection argument throws
      // ClassCastException whichever index was chosen.
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return BookChapterDao_Impl.runByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 1: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return BookChapterDao_Impl.executeByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 2: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      // BookDao_Impl has only this index, 2.
      return BookDao_Impl.runByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 3: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      // BookSourceDao_Impl is reachable only through index 3.
      return BookSourceDao_Impl.runByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 4: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return BookmarkDao_Impl.runByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 5: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return BookmarkDao_Impl.executeByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 6: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      // ReadRecordDao_Impl has just this two-key index, 6.
      return ReadRecordDao_Impl.runByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 7: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      // ReplaceRuleDao_Impl uses indexes 7 and 8, which differ only in the static method called.
      return ReplaceRuleDao_Impl.runByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 8: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return ReplaceRuleDao_Impl.executeByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 9: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return RssArticleDao_Impl.runByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 10: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return RssArticleDao_Impl.executeByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 11: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return RssArticleDao_Impl.performByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 12: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      // Index 12 is the only route to RssReadRecordDao_Impl here.
      return RssReadRecordDao_Impl.runByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 13: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return RssStarDao_Impl.runByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 14: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return RssStarDao_Impl.executeByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 15: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return RssStarDao_Impl.performByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 16: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return SearchBookDao_Impl.runByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      case 17: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return SearchBookDao_Impl.executeByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
      // Covers index 18 and also any negative or larger index, so a mistyped index runs
      // performByTwoKeys rather than failing.
      default: {
      final SQLiteConnection _applied = (SQLiteConnection) connection;
      return SearchBookDao_Impl.performByTwoKeys(this.firstArg, this.secondArg, _applied);
      }
    }
  }
}
