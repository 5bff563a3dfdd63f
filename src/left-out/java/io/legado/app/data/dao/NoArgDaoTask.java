/*
 * Selects by id among thirty static no-argument methods of DirectLinkUploadRuleDao_Impl,
 * HttpTTSDao_Impl, KeyboardAssistsDao_Impl, ReadRecordDao_Impl and ReplaceRuleDao_Impl and runs it
 * on the connection given to invoke. The id ranges are 0 to 1, 2 to 6, 7 to 10, 11 to 28 and then
 * the default. Only the id is stored, so the same task can be reused across connections.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class NoArgDaoTask implements jd.k {
   /**
    * No range check is made; an id outside 0 to 28 is not rejected but runs ReplaceRuleDao_Impl.j.
    */
   public final int id;

   public NoArgDaoTask(final int id) {
      this.id = id;
   }

   /**
    * The passed object is cast while building the call's arguments, so a non-connection argument
    * throws ClassCastException before any DAO method runs.
    */
   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return DirectLinkUploadRuleDao_Impl.r((SQLiteConnection)connection);
         case 1:
            return DirectLinkUploadRuleDao_Impl.n((SQLiteConnection)connection);
         case 2:
            return HttpTTSDao_Impl.e((SQLiteConnection)connection);
         case 3:
            return HttpTTSDao_Impl.b((SQLiteConnection)connection);
         case 4:
            return HttpTTSDao_Impl.i((SQLiteConnection)connection);
         case 5:
            return HttpTTSDao_Impl.g((SQLiteConnection)connection);
         case 6:
            return HttpTTSDao_Impl.a((SQLiteConnection)connection);
         case 7:
            return KeyboardAssistsDao_Impl.f((SQLiteConnection)connection);
         case 8:
            return KeyboardAssistsDao_Impl.a((SQLiteConnection)connection);
         case 9:
            return KeyboardAssistsDao_Impl.i((SQLiteConnection)connection);
         case 10:
            return KeyboardAssistsDao_Impl.c((SQLiteConnection)connection);
         // Eighteen consecutive ids, 11 to 28, all call ReadRecordDao_Impl; for example 11 calls d
         // and 28 calls M.
         case 11:
            return ReadRecordDao_Impl.d((SQLiteConnection)connection);
         case 12:
            return ReadRecordDao_Impl.I((SQLiteConnection)connection);
         case 13:
            return ReadRecordDao_Impl.F((SQLiteConnection)connection);
         case 14:
            return ReadRecordDao_Impl.u((SQLiteConnection)connection);
         case 15:
            return ReadRecordDao_Impl.w((SQLiteConnection)connection);
         case 16:
            return ReadRecordDao_Impl.D((SQLiteConnection)connection);
         case 17:
            return ReadRecordDao_Impl.e((SQLiteConnection)connection);
         case 18:
            return ReadRecordDao_Impl.R((SQLiteConnection)connection);
         case 19:
            return ReadRecordDao_Impl.O((SQLiteConnection)connection);
         case 20:
            return ReadRecordDao_Impl.k((SQLiteConnection)connection);
         case 21:
            return ReadRecordDao_Impl.S((SQLiteConnection)connection);
         case 22:
            return ReadRecordDao_Impl.E((SQLiteConnection)connection);
         case 23:
            return ReadRecordDao_Impl.v((SQLiteConnection)connection);
         case 24:
            return ReadRecordDao_Impl.b((SQLiteConnection)connection);
         case 25:
            return ReadRecordDao_Impl.o((SQLiteConnection)connection);
         case 26:
            return ReadRecordDao_Impl.c((SQLiteConnection)connection);
         case 27:
            return ReadRecordDao_Impl.g((SQLiteConnection)connection);
         case 28:
            return ReadRecordDao_Impl.M((SQLiteConnection)connection);
         // The only ReplaceRuleDao_Impl call, reached by 29 and by every unmatched id.
         default:
            return ReplaceRuleDao_Impl.j((SQLiteConnection)connection);
      }
   }
}
