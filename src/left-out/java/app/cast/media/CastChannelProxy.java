/*
 * Thin binder proxy that hands the binder, interface descriptor and transaction code unchanged to
 * its base class.
 */
package app.cast.media;

import android.os.IBinder;

public final class CastChannelProxy extends com.google.android.gms.internal.cast.a_2 {
   public CastChannelProxy(IBinder binder, String descriptor, int transactionCode) {
      super(binder, descriptor, transactionCode);
   }
}
