/*
 * Captures a BookDao_Impl and one string, then on invoke forwards them with the connection to K,
 * A, G or j according to id; ids 0 to 2 pick the first three and every other id picks j.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class BookStringDaoTask implements jd.k {
   public final int id;
   public final BookDao_Impl bookDao;
   /**
    * Stored as given, null included; no check happens here.
    */
   public final String keyString;

   public BookStringDaoTask(final BookDao_Impl bookDao, final String keyString, final int id) {
      this.id = id;
      this.bookDao = bookDao;
      this.keyString = keyString;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return BookDao_Impl.K(this.bookDao, this.keyString, (SQLiteConnection)connection);
         case 1:
            return BookDao_Impl.A(this.bookDao, this.keyString, (SQLiteConnection)connection);
         case 2:
            return BookDao_Impl.G(this.bookDao, this.keyString, (SQLiteConnection)connection);
         default:
            return BookDao_Impl.j(this.bookDao, this.keyString, (SQLiteConnection)connection);
      }
   }
}
