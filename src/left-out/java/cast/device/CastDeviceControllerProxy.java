/*
 * Binds an IBinder to the ICastDeviceController descriptor with mode 0. requestStatus passes R()'s
 * result and the constant 1 to W.
 */
package cast.device;

import android.os.IBinder;

public final class CastDeviceControllerProxy extends com.google.android.gms.internal.cast.a_2 {
    public CastDeviceControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastDeviceController", 0);
    }

    public final void requestStatus() {
        W(R(), 1);
    }
}
