/*
 * Holds a KeyboardAssistsDao_Impl and a KeyboardAssist array and, on invoke, passes both with the
 * connection to h, b or d as id is 0, 1 or anything else.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.KeyboardAssist;

public final class KeyboardAssistArrayDaoTask implements jd.k {
   public final int id;
   public final KeyboardAssist[] assistArray;
   public final KeyboardAssistsDao_Impl keyboardAssistDao;

   public KeyboardAssistArrayDaoTask(final KeyboardAssistsDao_Impl keyboardAssistDao, final KeyboardAssist[] assistArray, final int id) {
      this.id = id;
      this.keyboardAssistDao = keyboardAssistDao;
      this.assistArray = assistArray;
   }

   /**
    * The result of the chosen call is returned as an Object unchanged, and an exception from it
    * propagates to the caller of invoke.
    */
   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return KeyboardAssistsDao_Impl.h(this.keyboardAssistDao, this.assistArray, (SQLiteConnection)connection);
         case 1:
            return KeyboardAssistsDao_Impl.b(this.keyboardAssistDao, this.assistArray, (SQLiteConnection)connection);
         default:
            return KeyboardAssistsDao_Impl.d(this.keyboardAssistDao, this.assistArray, (SQLiteConnection)connection);
      }
   }
}
