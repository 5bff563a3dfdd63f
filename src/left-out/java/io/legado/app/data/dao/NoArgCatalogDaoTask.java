/*
 * Maps an id to one of thirty static no-argument methods spread over BookDao_Impl,
 * BookGroupDao_Impl and BookSourceDao_Impl, each taking only the connection given to invoke. Ids 0
 * to 6 go to BookDao_Impl, 7 to 14 to BookGroupDao_Impl, and 15 upward to BookSourceDao_Impl. The
 * instance holds nothing but the id, so one object can be invoked repeatedly with different
 * connections.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

public final class NoArgCatalogDaoTask implements jd.k {
   /**
    * Cases cover 0 to 28; any other value, such as 29, 100 or -1, is not rejected but selects
    * BookSourceDao_Impl.L.
    */
   public final int id;

   public NoArgCatalogDaoTask(final int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (id) {
         case 0:
            return BookDao_Impl.y((SQLiteConnection)connection);
         case 1:
            return BookDao_Impl.v((SQLiteConnection)connection);
         case 2:
            return BookDao_Impl.f((SQLiteConnection)connection);
         case 3:
            return BookDao_Impl.O((SQLiteConnection)connection);
         case 4:
            return BookDao_Impl.E((SQLiteConnection)connection);
         case 5:
            return BookDao_Impl.z((SQLiteConnection)connection);
         case 6:
            return BookDao_Impl.d((SQLiteConnection)connection);
         // Example: id 7 is the first BookGroupDao_Impl case and calls e, while id 6 is the last
         // BookDao_Impl case and calls d.
         case 7:
            return BookGroupDao_Impl.e((SQLiteConnection)connection);
         case 8:
            return BookGroupDao_Impl.h((SQLiteConnection)connection);
         case 9:
            return BookGroupDao_Impl.c((SQLiteConnection)connection);
         case 10:
            return BookGroupDao_Impl.g((SQLiteConnection)connection);
         case 11:
            return BookGroupDao_Impl.l((SQLiteConnection)connection);
         case 12:
            return BookGroupDao_Impl.j((SQLiteConnection)connection);
         case 13:
            return BookGroupDao_Impl.k((SQLiteConnection)connection);
         case 14:
            return BookGroupDao_Impl.n((SQLiteConnection)connection);
         // From 15 on, all cases, default included, call BookSourceDao_Impl.
         case 15:
            return BookSourceDao_Impl.x((SQLiteConnection)connection);
         case 16:
            return BookSourceDao_Impl.M((SQLiteConnection)connection);
         case 17:
            return BookSourceDao_Impl.d0((SQLiteConnection)connection);
         case 18:
            return BookSourceDao_Impl.b((SQLiteConnection)connection);
         case 19:
            return BookSourceDao_Impl.W((SQLiteConnection)connection);
         case 20:
            return BookSourceDao_Impl.n((SQLiteConnection)connection);
         case 21:
            return BookSourceDao_Impl.A((SQLiteConnection)connection);
         case 22:
            return BookSourceDao_Impl.k((SQLiteConnection)connection);
         case 23:
            return BookSourceDao_Impl.I((SQLiteConnection)connection);
         case 24:
            return BookSourceDao_Impl.g((SQLiteConnection)connection);
         case 25:
            return BookSourceDao_Impl.B((SQLiteConnection)connection);
         case 26:
            return BookSourceDao_Impl.i((SQLiteConnection)connection);
         case 27:
            return BookSourceDao_Impl.s((SQLiteConnection)connection);
         case 28:
            return BookSourceDao_Impl.V((SQLiteConnection)connection);
         // Catches 29 and every unmatched id, so inserting a new case changes what those ids run.
         default:
            return BookSourceDao_Impl.L((SQLiteConnection)connection);
      }
   }
}
