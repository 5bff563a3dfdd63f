/*
 * Dispatches four fixed strings and a connection to one of three static ReadRecordDao_Impl methods
 * or, for any id besides 0 to 2, to SearchBookDao_Impl.h; no DAO instance is held.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class FourStringDaoTask implements jd.k {
   public final int id;
   public final String keyFour;
   public final String keyOne;
   public final String keyThree;
   public final String keyTwo;

   /**
    * Parameter order differs from field declaration order; each call receives keyOne, keyTwo,
    * keyThree, keyFour in that order, matching this constructor.
    */
   public FourStringDaoTask(final int id, final String keyOne, final String keyTwo, final String keyThree, final String keyFour) {
      this.id = id;
      this.keyOne = keyOne;
      this.keyTwo = keyTwo;
      this.keyThree = keyThree;
      this.keyFour = keyFour;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return ReadRecordDao_Impl.l(this.keyOne, this.keyTwo, this.keyThree, this.keyFour, (SQLiteConnection)connection);
         case 1:
            return ReadRecordDao_Impl.H(this.keyOne, this.keyTwo, this.keyThree, this.keyFour, (SQLiteConnection)connection);
         case 2:
            return ReadRecordDao_Impl.B(this.keyOne, this.keyTwo, this.keyThree, this.keyFour, (SQLiteConnection)connection);
         default:
            return SearchBookDao_Impl.h(this.keyOne, this.keyTwo, this.keyThree, this.keyFour, (SQLiteConnection)connection);
      }
   }
}
