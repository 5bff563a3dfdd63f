/*
 * Captures a BookDao_Impl and one long value and, when invoked with a connection, forwards both to
 * r for id 0 or to i for any other id.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class BookLongDaoTask implements jd.k {
   public final int id;
   public final BookDao_Impl bookDao;
   /**
    * Passed unchanged as the second argument of either call.
    */
   public final long longArg;

   public BookLongDaoTask(final BookDao_Impl bookDao, final long longArg, final int id) {
      this.id = id;
      this.bookDao = bookDao;
      this.longArg = longArg;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return BookDao_Impl.r(this.bookDao, this.longArg, (SQLiteConnection)connection);
         default:
            return BookDao_Impl.i(this.bookDao, this.longArg, (SQLiteConnection)connection);
      }
   }
}
