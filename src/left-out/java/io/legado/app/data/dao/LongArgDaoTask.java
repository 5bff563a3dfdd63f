/*
 * Holds one long and on invoke passes it with the connection to UrlRecordDao_Impl.v for id 0 or
 * UrlRecordDao_Impl.b for any other id.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class LongArgDaoTask implements jd.k {
   public final int id;
   public final long longArg;

   public LongArgDaoTask(final long longArg, final int id) {
      this.id = id;
      this.longArg = longArg;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return UrlRecordDao_Impl.v(this.longArg, (SQLiteConnection)connection);
         default:
            return UrlRecordDao_Impl.b(this.longArg, (SQLiteConnection)connection);
      }
   }
}
