/*
 * Pairs an HttpTTSDao_Impl with an HttpTTS array and, when invoked with a connection, routes both
 * to h for id 0, f for id 1 or j otherwise.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.HttpTTS;

public final class HttpTtsArrayDaoTask implements jd.k {
   public final int id;
   public final HttpTTSDao_Impl httpTtsDao;
   public final HttpTTS[] ttsArray;

   public HttpTtsArrayDaoTask(final HttpTTSDao_Impl httpTtsDao, final HttpTTS[] ttsArray, final int id) {
      this.id = id;
      this.httpTtsDao = httpTtsDao;
      // The array reference is kept as passed, so changes the caller makes to its elements before
      // invoke runs are seen by the call.
      this.ttsArray = ttsArray;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return HttpTTSDao_Impl.h(this.httpTtsDao, this.ttsArray, (SQLiteConnection)connection);
         case 1:
            return HttpTTSDao_Impl.f(this.httpTtsDao, this.ttsArray, (SQLiteConnection)connection);
         default:
            return HttpTTSDao_Impl.j(this.httpTtsDao, this.ttsArray, (SQLiteConnection)connection);
      }
   }
}
