/*
 * Holds a BookDao_Impl and two strings and, on invoke, hands them in constructor order plus the
 * connection to J for id 0, D for id 1 and o for any other id.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class BookTwoStringDaoTask implements jd.k {
   public final int id;
   public final BookDao_Impl bookDao;
   /**
    * Always passed before secondString, so swapping the constructor arguments swaps them in the
    * call.
    */
   public final String firstString;
   public final String secondString;

   public BookTwoStringDaoTask(final BookDao_Impl bookDao, final String firstString, final String secondString, final int id) {
      this.id = id;
      this.bookDao = bookDao;
      this.firstString = firstString;
      this.secondString = secondString;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return BookDao_Impl.J(this.bookDao, this.firstString, this.secondString, (SQLiteConnection)connection);
         case 1:
            return BookDao_Impl.D(this.bookDao, this.firstString, this.secondString, (SQLiteConnection)connection);
         default:
            return BookDao_Impl.o(this.bookDao, this.firstString, this.secondString, (SQLiteConnection)connection);
      }
   }
}
