/*
 * Captures two longs and on invoke passes them in order with the connection to BookDao_Impl.m, two
 * CoverGalleryDao_Impl methods, DirectLinkUploadRuleDao_Impl.j or, for any id besides 0 to 3,
 * UploadHistoryDao_Impl.i.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class TwoLongDaoTask implements jd.k {
   public final int id;
   public final long firstLong;
   public final long secondLong;

   /**
    * firstLong is always the first argument and secondLong the second, so swapping the constructor
    * arguments swaps them in every call.
    */
   public TwoLongDaoTask(final long firstLong, final long secondLong, final int id) {
      this.id = id;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return BookDao_Impl.m(this.firstLong, this.secondLong, (SQLiteConnection)connection);
         case 1:
            return CoverGalleryDao_Impl.v(this.firstLong, this.secondLong, (SQLiteConnection)connection);
         case 2:
            return CoverGalleryDao_Impl.c(this.firstLong, this.secondLong, (SQLiteConnection)connection);
         case 3:
            return DirectLinkUploadRuleDao_Impl.j(this.firstLong, this.secondLong, (SQLiteConnection)connection);
         default:
            return UploadHistoryDao_Impl.i(this.firstLong, this.secondLong, (SQLiteConnection)connection);
      }
   }
}
