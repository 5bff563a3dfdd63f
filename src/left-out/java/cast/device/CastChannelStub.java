/*
 * Thin subclass that passes its binder, descriptor and mode arguments to the superclass
 * constructor unchanged.
 */
package cast.device;

import android.os.IBinder;

public final class CastChannelStub extends com.google.android.gms.internal.cast.a_2 {
    public CastChannelStub(IBinder iBinder, String descriptor, int mode) {
        super(iBinder, descriptor, mode);
    }
}
