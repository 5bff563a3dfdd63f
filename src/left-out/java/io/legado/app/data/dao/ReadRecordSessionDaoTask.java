/*
 * Binds a ReadRecordDao_Impl and one ReadRecordSession, and on invoke passes them with the
 * connection to U, N or G as id is 0, 1 or anything else.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.readRecord.ReadRecordSession;

public final class ReadRecordSessionDaoTask implements jd.k {
   public final int id;
   public final ReadRecordDao_Impl readRecordDao;
   public final ReadRecordSession session;

   /**
    * The dao comes before the session here and in every call, while id is taken last.
    */
   public ReadRecordSessionDaoTask(final ReadRecordDao_Impl readRecordDao, final ReadRecordSession session, final int id) {
      this.id = id;
      this.readRecordDao = readRecordDao;
      this.session = session;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return ReadRecordDao_Impl.U(this.readRecordDao, this.session, (SQLiteConnection)connection);
         case 1:
            return ReadRecordDao_Impl.N(this.readRecordDao, this.session, (SQLiteConnection)connection);
         default:
            return ReadRecordDao_Impl.G(this.readRecordDao, this.session, (SQLiteConnection)connection);
      }
   }
}
