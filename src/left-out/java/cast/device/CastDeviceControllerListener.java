/*
 * Callback interface for events on a cast device controller connection.
 * CastDeviceControllerListenerStub decodes incoming Binder transactions and dispatches each one to
 * one of these methods.
 */
package cast.device;

import android.os.IInterface;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;

public interface CastDeviceControllerListener extends IInterface {
    /**
     * The stub derives the boolean from an int and treats any nonzero value as true.
     */
    public void onApplicationConnected(final ApplicationMetadata applicationMetadata, final String s, final String s2, final boolean b);

    public void onApplicationStatus(final int n);

    public void onApplicationStopReason(final int n);

    public void onBinaryMessage(final String s, final byte[] array);

    public void onDeviceInfoChanged(final zza info);

    public void onDisconnectReason(final int n);

    public void onInputStateChanged(final int n);

    public void onMuteChanged(final int n);

    public void onNamespaceMessage(final String s, final String s2);

    public void onRemoteEvent(final long n);

    public void onReset();

    public void onStandbyChanged(final zzab status);

    public void onStandbyStateChanged(final int n);

    /**
     * The stub reads the long before the int, so the order on the wire differs from the parameter
     * order.
     */
    public void onTimedMessage(final int n, final long n2);

    public void onVolumeChanged(final int n);
}
