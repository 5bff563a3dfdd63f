/*
 * Receives Binder transactions for the ICastDeviceControllerListener interface and turns each one
 * into a call on the abstract listener methods that a subclass implements. dispatchTransaction
 * reads the arguments from the incoming parcel in the order the sender wrote them and calls w_2.b
 * on the parcel. It then invokes the matching callback and returns true. Codes outside 1 to 15
 * return false, and no case writes to the reply parcel.
 */
package cast.device;

import android.os.Parcel;

import binder.BinderStub;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.internal.cast.w_2;

public abstract class CastDeviceControllerListenerStub extends BinderStub implements CastDeviceControllerListener {
    public CastDeviceControllerListenerStub() {
        // The descriptor string must match the one the remote side uses for this interface. The
        // second argument, 1, goes to BinderStub as given.
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener", 1);
    }

    @Override
    public final boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2) {
        // Parcel reads are positional, so each case must read fields in the sender's order.
        // Reading one value too few or too many shifts every later value.
        switch (n) {
            default: {
                return false;
            }
            case 15: {
                final int value = parcel.readInt();
                w_2.b(parcel);
                this.onVolumeChanged(value);
                return true;
            }
            case 14: {
                final int value = parcel.readInt();
                w_2.b(parcel);
                this.onInputStateChanged(value);
                return true;
            }
            case 13: {
                // The result of w_2.a, given the type's CREATOR, is cast to the expected
                // Parcelable type.
                final zzab status = (zzab) w_2.a(parcel, zzab.CREATOR);
                w_2.b(parcel);
                this.onStandbyChanged(status);
                return true;
            }
            case 12: {
                final zza info = (zza) w_2.a(parcel, zza.CREATOR);
                w_2.b(parcel);
                this.onDeviceInfoChanged(info);
                return true;
            }
            case 11: {
                // The leading string is read only to move past it and is not passed on.
                parcel.readString();
                final long value = parcel.readLong();
                w_2.b(parcel);
                this.onRemoteEvent(value);
                return true;
            }
            case 10: {
                parcel.readString();
                final long long1 = parcel.readLong();
                // n is reused for the trailing int, so the callback gets (int, long) even though
                // the long came first. For example, a parcel holding a string, 500L and 3 yields
                // onTimedMessage(3, 500).
                n = parcel.readInt();
                w_2.b(parcel);
                this.onTimedMessage(n, long1);
                return true;
            }
            case 9: {
                final int value = parcel.readInt();
                w_2.b(parcel);
                this.onApplicationStopReason(value);
                return true;
            }
            case 8: {
                final int value = parcel.readInt();
                w_2.b(parcel);
                this.onApplicationStatus(value);
                return true;
            }
            case 7: {
                final int value = parcel.readInt();
                w_2.b(parcel);
                this.onDisconnectReason(value);
                return true;
            }
            case 6: {
                final String string = parcel.readString();
                final byte[] byteArray = parcel.createByteArray();
                w_2.b(parcel);
                this.onBinaryMessage(string, byteArray);
                return true;
            }
            case 5: {
                final String string2 = parcel.readString();
                final String string3 = parcel.readString();
                w_2.b(parcel);
                this.onNamespaceMessage(string2, string3);
                return true;
            }
            case 4: {
                // The string, double and int are all read and discarded; only the event itself
                // reaches onReset.
                parcel.readString();
                parcel.readDouble();
                final int a = w_2.a;
                parcel.readInt();
                w_2.b(parcel);
                this.onReset();
                return true;
            }
            case 3: {
                final int value = parcel.readInt();
                w_2.b(parcel);
                this.onMuteChanged(value);
                return true;
            }
            case 2: {
                final ApplicationMetadata applicationMetadata = (ApplicationMetadata) w_2.a(parcel, ApplicationMetadata.CREATOR);
                final String string4 = parcel.readString();
                final String string5 = parcel.readString();
                // A boolean travels as an int, where 0 means false and any other value means true.
                final boolean b = parcel.readInt() != 0;
                w_2.b(parcel);
                this.onApplicationConnected(applicationMetadata, string4, string5, b);
                return true;
            }
            case 1: {
                final int value = parcel.readInt();
                w_2.b(parcel);
                this.onStandbyStateChanged(value);
                return true;
            }
        }
    }
}
