/*
 * Routes one string and a connection to one of thirty static single-string methods across twelve
 * DAO classes, chosen by id, with no DAO instance held. Ranges run 0 to 3 ReadRecordDao_Impl, 4 to
 * 6 ReplaceRuleDao_Impl, 7 RssArticleDao_Impl, 8 to 10 RssReadRecordDao_Impl, 11 to 18
 * RssSourceDao_Impl, 19 to 21 RssStarDao_Impl, 22 RuleSubDao_Impl, 23 SearchBookDao_Impl, 24 to 25
 * SearchKeywordDao_Impl, 26 TxtTocRuleDao_Impl, 27 UploadHistoryDao_Impl, then 28 and the default
 * UrlRecordDao_Impl.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class StringDaoTask implements jd.k {
   public final int id;
   /**
    * Passed as the first argument to whichever method id picks; stored as given, null included.
    */
   public final String stringArg;

   public StringDaoTask(final String stringArg, final int id) {
      this.id = id;
      this.stringArg = stringArg;
   }

   /**
    * Example: id 11 calls RssSourceDao_Impl.r with the string, while id 18 is the last
    * RssSourceDao_Impl case and calls f.
    */
   @Override
   public final Object invoke(final Object connection) {
      // There are 29 explicit cases, 0 to 28; any id outside that range, negatives included, lands
      // on the default branch rather than failing.
      switch (id) {
         case 0:
            return ReadRecordDao_Impl.K(this.stringArg, (SQLiteConnection)connection);
         case 1:
            return ReadRecordDao_Impl.x(this.stringArg, (SQLiteConnection)connection);
         case 2:
            return ReadRecordDao_Impl.z(this.stringArg, (SQLiteConnection)connection);
         case 3:
            return ReadRecordDao_Impl.t(this.stringArg, (SQLiteConnection)connection);
         case 4:
            return ReplaceRuleDao_Impl.p(this.stringArg, (SQLiteConnection)connection);
         case 5:
            return ReplaceRuleDao_Impl.l(this.stringArg, (SQLiteConnection)connection);
         case 6:
            return ReplaceRuleDao_Impl.g(this.stringArg, (SQLiteConnection)connection);
         case 7:
            return RssArticleDao_Impl.h(this.stringArg, (SQLiteConnection)connection);
         case 8:
            return RssReadRecordDao_Impl.a(this.stringArg, (SQLiteConnection)connection);
         case 9:
            return RssReadRecordDao_Impl.d(this.stringArg, (SQLiteConnection)connection);
         case 10:
            return RssReadRecordDao_Impl.c(this.stringArg, (SQLiteConnection)connection);
         case 11:
            return RssSourceDao_Impl.r(this.stringArg, (SQLiteConnection)connection);
         case 12:
            return RssSourceDao_Impl.A(this.stringArg, (SQLiteConnection)connection);
         case 13:
            return RssSourceDao_Impl.n(this.stringArg, (SQLiteConnection)connection);
         case 14:
            return RssSourceDao_Impl.p(this.stringArg, (SQLiteConnection)connection);
         case 15:
            return RssSourceDao_Impl.d(this.stringArg, (SQLiteConnection)connection);
         case 16:
            return RssSourceDao_Impl.j(this.stringArg, (SQLiteConnection)connection);
         case 17:
            return RssSourceDao_Impl.t(this.stringArg, (SQLiteConnection)connection);
         case 18:
            return RssSourceDao_Impl.f(this.stringArg, (SQLiteConnection)connection);
         case 19:
            return RssStarDao_Impl.f(this.stringArg, (SQLiteConnection)connection);
         case 20:
            return RssStarDao_Impl.c(this.stringArg, (SQLiteConnection)connection);
         case 21:
            return RssStarDao_Impl.d(this.stringArg, (SQLiteConnection)connection);
         case 22:
            return RuleSubDao_Impl.f(this.stringArg, (SQLiteConnection)connection);
         case 23:
            return SearchBookDao_Impl.d(this.stringArg, (SQLiteConnection)connection);
         case 24:
            return SearchKeywordDao_Impl.g(this.stringArg, (SQLiteConnection)connection);
         case 25:
            return SearchKeywordDao_Impl.b(this.stringArg, (SQLiteConnection)connection);
         case 26:
            return TxtTocRuleDao_Impl.o(this.stringArg, (SQLiteConnection)connection);
         case 27:
            return UploadHistoryDao_Impl.e(this.stringArg, (SQLiteConnection)connection);
         // Both remaining branches call UrlRecordDao_Impl: 28 picks k, and 29 or any unmatched id
         // picks m.
         case 28:
            return UrlRecordDao_Impl.k(this.stringArg, (SQLiteConnection)connection);
         default:
            return UrlRecordDao_Impl.m(this.stringArg, (SQLiteConnection)connection);
      }
   }
}
