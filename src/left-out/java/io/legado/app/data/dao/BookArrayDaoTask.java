/*
 * Binds a BookDao_Impl and a Book array now and runs one of three static BookDao_Impl calls on a
 * connection later, chosen by id.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.Book;

public final class BookArrayDaoTask implements jd.k {
   public final int id;
   public final Book[] bookArray;
   public final BookDao_Impl bookDao;

   public BookArrayDaoTask(final BookDao_Impl bookDao, final Book[] bookArray, final int id) {
      this.id = id;
      this.bookDao = bookDao;
      this.bookArray = bookArray;
   }

   @Override
   public final Object invoke(final Object connection) {
      // Only 0 and 1 are matched; any other id, such as 2 or -1, reaches C.
      switch (id) {
         case 0:
            return BookDao_Impl.c(this.bookDao, this.bookArray, (SQLiteConnection)connection);
         case 1:
            return BookDao_Impl.L(this.bookDao, this.bookArray, (SQLiteConnection)connection);
         default:
            return BookDao_Impl.C(this.bookDao, this.bookArray, (SQLiteConnection)connection);
      }
   }
}
