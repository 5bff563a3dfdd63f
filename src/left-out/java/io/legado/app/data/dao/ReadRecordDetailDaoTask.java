/*
 * Binds a ReadRecordDao_Impl and one ReadRecordDetail and on invoke sends them with the connection
 * to P when id is 0 and to L for any other id.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.readRecord.ReadRecordDetail;

public final class ReadRecordDetailDaoTask implements jd.k {
   public final int id;
   /**
    * A single object rather than an array; null is stored without a check.
    */
   public final ReadRecordDetail detail;
   public final ReadRecordDao_Impl readRecordDao;

   public ReadRecordDetailDaoTask(final ReadRecordDao_Impl readRecordDao, final ReadRecordDetail detail, final int id) {
      this.id = id;
      this.readRecordDao = readRecordDao;
      this.detail = detail;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return ReadRecordDao_Impl.P(this.readRecordDao, this.detail, (SQLiteConnection)connection);
         default:
            return ReadRecordDao_Impl.L(this.readRecordDao, this.detail, (SQLiteConnection)connection);
      }
   }
}
