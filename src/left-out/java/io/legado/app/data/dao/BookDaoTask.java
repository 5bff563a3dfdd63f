/*
 * Holds a BookDao_Impl and an id, and on invoke passes the DAO with the given connection to one of
 * thirteen static BookDao_Impl methods picked by that id.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class BookDaoTask implements jd.k {
   public final int id;
   public final BookDao_Impl bookDao;

   public BookDaoTask(final BookDao_Impl bookDao, final int id) {
      this.id = id;
      this.bookDao = bookDao;
   }

   /**
    * The argument is cast to SQLiteConnection, so any other object makes the cast throw
    * ClassCastException before a DAO method runs.
    */
   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return BookDao_Impl.b(this.bookDao, (SQLiteConnection)connection);
         case 1:
            return BookDao_Impl.q(this.bookDao, (SQLiteConnection)connection);
         case 2:
            return BookDao_Impl.k(this.bookDao, (SQLiteConnection)connection);
         case 3:
            return BookDao_Impl.a(this.bookDao, (SQLiteConnection)connection);
         case 4:
            return BookDao_Impl.h(this.bookDao, (SQLiteConnection)connection);
         case 5:
            return BookDao_Impl.B(this.bookDao, (SQLiteConnection)connection);
         case 6:
            return BookDao_Impl.w(this.bookDao, (SQLiteConnection)connection);
         case 7:
            return BookDao_Impl.n(this.bookDao, (SQLiteConnection)connection);
         case 8:
            return BookDao_Impl.g(this.bookDao, (SQLiteConnection)connection);
         case 9:
            return BookDao_Impl.l(this.bookDao, (SQLiteConnection)connection);
         case 10:
            return BookDao_Impl.H(this.bookDao, (SQLiteConnection)connection);
         case 11:
            return BookDao_Impl.s(this.bookDao, (SQLiteConnection)connection);
         // Reached by 12 and by every id outside 0 to 11, negatives included, so adding case 12
         // would change what those ids run.
         default:
            return BookDao_Impl.p(this.bookDao, (SQLiteConnection)connection);
      }
   }
}
