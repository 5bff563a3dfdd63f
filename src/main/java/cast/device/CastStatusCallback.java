/*
 * Binder-backed interface with one callback that receives a status Bundle.
 */
package cast.device;

import android.os.Bundle;
import android.os.IInterface;

public interface CastStatusCallback extends IInterface {
    public void onStatusReceived(Bundle b);
}
