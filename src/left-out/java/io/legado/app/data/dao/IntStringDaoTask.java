/*
 * Carries an int and a string to one of three static methods on different DAO classes, chosen by
 * id, with no DAO instance held.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class IntStringDaoTask implements jd.k {
   public final int id;
   public final int intArg;
   public final String stringArg;

   public IntStringDaoTask(final int intArg, final String stringArg, final int id) {
      this.id = id;
      this.intArg = intArg;
      this.stringArg = stringArg;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return BookChapterDao_Impl.e(this.intArg, this.stringArg, (SQLiteConnection)connection);
         case 1:
            return BookDao_Impl.e(this.intArg, this.stringArg, (SQLiteConnection)connection);
         default:
            return BookSourceDao_Impl.Z(this.intArg, this.stringArg, (SQLiteConnection)connection);
      }
   }

   /**
    * Always sets id to 0, so a task built here only ever calls BookChapterDao_Impl.e; the string
    * comes first in this signature.
    */
   public IntStringDaoTask(final String stringArg, final int intArg) {
      this.id = 0;
      this.stringArg = stringArg;
      this.intArg = intArg;
   }
}
