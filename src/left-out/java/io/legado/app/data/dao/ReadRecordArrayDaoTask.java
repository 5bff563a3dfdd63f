/*
 * Holds a ReadRecordDao_Impl and a ReadRecord array and forwards both with the connection to Q for
 * id 0, p for id 1 or r for every other id.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.readRecord.ReadRecord;

public final class ReadRecordArrayDaoTask implements jd.k {
   public final int id;
   public final ReadRecordDao_Impl readRecordDao;
   public final ReadRecord[] recordArray;

   public ReadRecordArrayDaoTask(final ReadRecordDao_Impl readRecordDao, final ReadRecord[] recordArray, final int id) {
      this.id = id;
      this.readRecordDao = readRecordDao;
      this.recordArray = recordArray;
   }

   /**
    * The stored array is handed over as the same reference each time, so invoking the task twice
    * passes identical arguments twice.
    */
   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return ReadRecordDao_Impl.Q(this.readRecordDao, this.recordArray, (SQLiteConnection)connection);
         case 1:
            return ReadRecordDao_Impl.p(this.readRecordDao, this.recordArray, (SQLiteConnection)connection);
         default:
            return ReadRecordDao_Impl.r(this.readRecordDao, this.recordArray, (SQLiteConnection)connection);
      }
   }
}
