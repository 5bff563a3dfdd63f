/*
 * Rebuilds objects of many unrelated types from a Parcel through one Parcelable.Creator whose kind
 * value picks the type, and also writes GetServiceRequest fields into a Parcel. createFromParcel
 * and newArray switch on the same kind values, so one instance yields both objects and arrays of a
 * single type; any kind outside 0 to 28 falls through to NotificationOptions in both. Most kinds
 * share one reading loop: take an end position from f_2.S, read an int per field whose low 16 bits
 * pick a field id, pass unrecognised ids to f_2.R, call f_2.o with the end position, then build
 * the object from the collected values. A few kinds instead read a fixed sequence of values or
 * hand the whole Parcel to the target type's constructor. writeGetServiceRequest emits the field
 * ids that kind 3 reads back.
 */
package parcel.creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.f_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.zzj;
import com.google.android.gms.cast.framework.zzl;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.material.badge.BadgeState$State;
import com.google.common.util.concurrent.b0_2;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.chromium.base.UnguessableToken;

/**
 * Shared Parcelable.Creator; the kind passed to the constructor selects which type is read.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Chosen once in the constructor and never changed, so every call on this instance produces
     * the same type. Values 0 to 28 map to the cases in createFromParcel and newArray. Any other
     * value, including a negative one, selects the default branch, which reads and allocates
     * NotificationOptions.
     */
    public final int kind;

    /**
     * Accepts any int without checking it. An out-of-range kind does not fail here; it quietly
     * means NotificationOptions later.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Writes a GetServiceRequest as a sequence of numbered fields, ids 1 to 15 except 9, which is
     * the same id set that case 3 of createFromParcel recognises. The flags argument is passed
     * through only to the writes for ids 6, 8, 10 and 11. Renumbering a field here without
     * changing case 3 would route its value into the wrong constructor argument on the reading
     * side.
     */
    public static void writeGetServiceRequest(GetServiceRequest request, Parcel parcel, int flags) {
        // The value returned by b0_2.M is held until the last write and handed to b0_2.P. Every
        // field must therefore be written between these two calls.
        int start = b0_2.M(parcel, 20293);
        int field1 = request.a;
        // Each plain int field is preceded by b0_2.Q with its id and the width 4, then written
        // with writeInt. Ids 1, 2, 3, 12, 13 and 14 follow this pattern.
        b0_2.Q(parcel, 1, 4);
        parcel.writeInt(field1);
        int field2 = request.b;
        b0_2.Q(parcel, 2, 4);
        parcel.writeInt(field2);
        int field3 = request.c;
        b0_2.Q(parcel, 3, 4);
        parcel.writeInt(field3);
        b0_2.I(parcel, 4, request.d);
        b0_2.D(parcel, 5, request.e);
        b0_2.K(parcel, 6, request.g, flags);
        b0_2.C(parcel, 7, request.i);
        b0_2.H(parcel, 8, request.r, flags);
        // The writes jump from id 8 to id 10. Case 3 has no branch for id 9 either, so the two
        // sides stay aligned.
        b0_2.K(parcel, 10, request.u, flags);
        b0_2.K(parcel, 11, request.v, flags);
        // The boolean is stored as an int: true becomes 1 and false becomes 0. Id 14 below uses
        // the same mapping, and case 3 reads both ids back as booleans.
        int field12 = request.w ? 1 : 0;
        b0_2.Q(parcel, 12, 4);
        parcel.writeInt(field12);
        int field13 = request.x;
        b0_2.Q(parcel, 13, 4);
        parcel.writeInt(field13);
        int field14 = request.y ? 1 : 0;
        b0_2.Q(parcel, 14, 4);
        parcel.writeInt(field14);
        b0_2.I(parcel, 15, request.z);
        // Passes the value saved from b0_2.M back in, which closes the sequence of fields written
        // since that call.
        b0_2.P(parcel, start);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each branch returns a fresh object of the type bound to this kind. The default branch
        // covers every kind not listed, so no kind reaches the end of the method without
        // returning.
        switch (this.kind) {
            case 0:
                // The whole Parcel is given to the BinderWrapper constructor, which does its own
                // reading. No end position or field loop is used here.
                return new BinderWrapper(parcel);
            case 1: {
                // The loop below runs while the Parcel position is before this value. Fields are
                // consumed until that point whatever order they arrive in.
                int end = f_2.S(parcel);
                // Starts with null or zero defaults, so any field missing from the Parcel reaches
                // the result with that default.
                Bundle bundle = null;
                Feature[] features = null;
                ConnectionTelemetryConfiguration configuration = null;
                int field3 = 0;
                // Field order in the Parcel does not matter. A field id that appears twice leaves
                // the value from its last occurrence.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field id, while the full
                    // int is still passed to the helper. For example, 0x00100004 gives id 4 and
                    // selects the ConnectionTelemetryConfiguration branch, and the helper receives
                    // 0x00100004 unchanged.
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    // Any id other than 1 to 4 is handed to f_2.R along with the
                                    // full int, so data this branch does not know about is still
                                    // passed on rather than misread as a known field.
                                    f_2.R(parcel, readInt);
                                } else {
                                    configuration = (ConnectionTelemetryConfiguration) f_2.i(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
                                }
                            } else {
                                field3 = f_2.I(parcel, readInt);
                            }
                        } else {
                            features = (Feature[]) f_2.m(parcel, readInt, Feature.CREATOR);
                        }
                    } else {
                        bundle = f_2.e(parcel, readInt);
                    }
                }
                // Called once the loop has reached the end position and before the object is
                // built, with the same end value that bounded the loop.
                f_2.o(parcel, end);
                // zzk is created empty and its four fields are set directly rather than through a
                // constructor. A field absent from the Parcel stays null, or 0 for c.
                zzk result = new zzk();
                result.a = bundle;
                result.b = features;
                result.c = field3;
                result.d = configuration;
                return result;
            }
            case 2: {
                // Reads the six fields of a ConnectionTelemetryConfiguration. The value of field 1
                // is itself read through RootTelemetryConfiguration.CREATOR.
                int end = f_2.S(parcel);
                RootTelemetryConfiguration configuration = null;
                // Ids 4 and 6 fill int arrays, which stay null if the Parcel does not contain
                // those ids.
                int[] field4 = null;
                int[] field6 = null;
                boolean field2 = false;
                boolean field3 = false;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            configuration = (RootTelemetryConfiguration) f_2.i(parcel, readInt, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            field2 = f_2.D(parcel, readInt);
                            break;
                        case 3:
                            field3 = f_2.D(parcel, readInt);
                            break;
                        case 4:
                            field4 = f_2.g(parcel, readInt);
                            break;
                        case 5:
                            field5 = f_2.I(parcel, readInt);
                            break;
                        case 6:
                            field6 = f_2.g(parcel, readInt);
                            break;
                        default:
                            f_2.R(parcel, readInt);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Constructor arguments follow id order 1 to 6, so a missing id leaves null, false
                // or 0 in its position.
                return new ConnectionTelemetryConfiguration(configuration, field2, field3, field4, field5, field6);
            }
            case 3: {
                // Reads a GetServiceRequest. Unlike most kinds, several fields start from non-null
                // defaults rather than null.
                int end = f_2.S(parcel);
                // The bundle starts as an empty Bundle rather than null. Id 7 replaces it only
                // when present.
                Bundle bundle = new Bundle();
                // Scopes start from GetServiceRequest.A, and both feature arrays start from
                // GetServiceRequest.B. Field11 is copied from features before the loop, so if
                // neither id 10 nor id 11 appears, both constructor arguments refer to the same B
                // array.
                Scope[] scopes = GetServiceRequest.A;
                Feature[] features = GetServiceRequest.B;
                String field4 = null;
                IBinder binder = null;
                Account account = null;
                String field15 = null;
                Feature[] field11 = features;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                boolean field12 = false;
                int field13 = 0;
                boolean field14 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = f_2.I(parcel, readInt);
                            break;
                        case 2:
                            field2 = f_2.I(parcel, readInt);
                            break;
                        case 3:
                            field3 = f_2.I(parcel, readInt);
                            break;
                        case 4:
                            field4 = f_2.j(parcel, readInt);
                            break;
                        case 5:
                            binder = f_2.H(parcel, readInt);
                            break;
                        case 6:
                            scopes = (Scope[]) f_2.m(parcel, readInt, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = f_2.e(parcel, readInt);
                            break;
                        // The char literals are numeric ids: '\b' is 8, '\n' is 10, '\f' is 12 and
                        // '\r' is 13. No case handles id 9, which matches writeGetServiceRequest
                        // never writing it.
                        case '\b':
                            account = (Account) f_2.i(parcel, readInt, Account.CREATOR);
                            break;
                        case '\n':
                            features = (Feature[]) f_2.m(parcel, readInt, Feature.CREATOR);
                            break;
                        case 11:
                            // Id 11 is a second Feature array, separate from id 10. Both are read
                            // through Feature.CREATOR, but they fill separate constructor
                            // arguments.
                            field11 = (Feature[]) f_2.m(parcel, readInt, Feature.CREATOR);
                            break;
                        case '\f':
                            field12 = f_2.D(parcel, readInt);
                            break;
                        case '\r':
                            field13 = f_2.I(parcel, readInt);
                            break;
                        case 14:
                            field14 = f_2.D(parcel, readInt);
                            break;
                        case 15:
                            field15 = f_2.j(parcel, readInt);
                            break;
                        default:
                            f_2.R(parcel, readInt);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // The argument order is the id order 1 to 8, then 10 to 15, which mirrors
                // writeGetServiceRequest.
                return new GetServiceRequest(field1, field2, field3, field4, binder, scopes, bundle, account, features, field11, field12, field13, field14, field15);
            }
            case 4: {
                // BadgeState$State is read as a fixed sequence of values with no field ids or end
                // position. The writer must produce exactly this order and these types, or every
                // later value is shifted and the casts can fail.
                BadgeState$State state = new BadgeState$State(0);
                // These presets for u, w, x, y and F come before the reads. The reads that follow
                // assign u, w, x, y and F again, so after a complete read the Parcel's values are
                // what remain.
                state.u = 255;
                state.w = -2;
                state.x = -2;
                state.y = -2;
                state.F = Boolean.TRUE;
                state.a = parcel.readInt();
                // Each boxed Integer is read with readSerializable, so a null Integer written by
                // the other side comes back as null rather than 0.
                state.b = (Integer) parcel.readSerializable();
                state.c = (Integer) parcel.readSerializable();
                state.d = (Integer) parcel.readSerializable();
                state.e = (Integer) parcel.readSerializable();
                state.g = (Integer) parcel.readSerializable();
                state.i = (Integer) parcel.readSerializable();
                state.r = (Integer) parcel.readSerializable();
                // The int values u, w, x, y and C are read with readInt. They therefore always
                // hold a primitive value and cannot be null, unlike the serializable fields around
                // them.
                state.u = parcel.readInt();
                state.v = parcel.readString();
                state.w = parcel.readInt();
                state.x = parcel.readInt();
                state.y = parcel.readInt();
                state.A = parcel.readString();
                state.B = parcel.readString();
                state.C = parcel.readInt();
                state.E = (Integer) parcel.readSerializable();
                state.G = (Integer) parcel.readSerializable();
                state.H = (Integer) parcel.readSerializable();
                state.I = (Integer) parcel.readSerializable();
                state.J = (Integer) parcel.readSerializable();
                state.K = (Integer) parcel.readSerializable();
                state.L = (Integer) parcel.readSerializable();
                // O is read before M and N. This order must match the writer even though it does
                // not follow the letters.
                state.O = (Integer) parcel.readSerializable();
                state.M = (Integer) parcel.readSerializable();
                state.N = (Integer) parcel.readSerializable();
                state.F = (Boolean) parcel.readSerializable();
                // The Locale comes back through readSerializable and is cast directly. A value of
                // another type at this position raises ClassCastException.
                state.z = (Locale) parcel.readSerializable();
                state.P = (Boolean) parcel.readSerializable();
                // Q is the last value read, and the Parcel position is left right after it.
                state.Q = (Integer) parcel.readSerializable();
                return state;
            }
            case 5: {
                // Reads a ModuleAvailabilityResponse: id 1 is a boolean and id 2 an int. Other ids
                // are passed to f_2.R.
                int end = f_2.S(parcel);
                boolean field1 = false;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            f_2.R(parcel, readInt);
                        } else {
                            field2 = f_2.I(parcel, readInt);
                        }
                    } else {
                        field1 = f_2.D(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new ModuleAvailabilityResponse(field1, field2);
            }
            case 6: {
                // Reads a ModuleInstallIntentResponse, which has one field. If id 1 never appears,
                // the constructor receives a null PendingIntent.
                int end = f_2.S(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Any field id except 1 goes to f_2.R, and the loop continues until the end
                    // position.
                    if ((char) readInt != 1) {
                        f_2.R(parcel, readInt);
                    } else {
                        pendingIntent = (PendingIntent) f_2.i(parcel, readInt, PendingIntent.CREATOR);
                    }
                }
                f_2.o(parcel, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            case 7: {
                // Reads a ModuleInstallResponse. Its field types are the reverse of kind 5: id 1
                // is an int and id 2 a boolean.
                int end = f_2.S(parcel);
                int field1 = 0;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            f_2.R(parcel, readInt);
                        } else {
                            field2 = f_2.D(parcel, readInt);
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new ModuleInstallResponse(field1, field2);
            }
            case 8: {
                // Reads a ModuleInstallStatusUpdate with five fields. Ids 3 and 4 are boxed Longs
                // that stay null when absent, unlike the int fields, which default to 0.
                int end = f_2.S(parcel);
                Long field3 = null;
                Long field4 = null;
                int field1 = 0;
                int field2 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        f_2.R(parcel, readInt);
                                    } else {
                                        field5 = f_2.I(parcel, readInt);
                                    }
                                } else {
                                    field4 = f_2.K(parcel, readInt);
                                }
                            } else {
                                field3 = f_2.K(parcel, readInt);
                            }
                        } else {
                            field2 = f_2.I(parcel, readInt);
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new ModuleInstallStatusUpdate(field1, field2, field3, field4, field5);
            }
            case 9: {
                // Reads an ApiFeatureRequest. Id 1 is a list of Feature objects, id 2 a boolean,
                // and ids 3 and 4 strings.
                int end = f_2.S(parcel);
                ArrayList list = null;
                String field3 = null;
                String field4 = null;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    f_2.R(parcel, readInt);
                                } else {
                                    field4 = f_2.j(parcel, readInt);
                                }
                            } else {
                                field3 = f_2.j(parcel, readInt);
                            }
                        } else {
                            field2 = f_2.D(parcel, readInt);
                        }
                    } else {
                        // The list is built through Feature.CREATOR. If id 1 is absent, the
                        // constructor gets null rather than an empty list.
                        list = f_2.n(parcel, readInt, Feature.CREATOR);
                    }
                }
                f_2.o(parcel, end);
                return new ApiFeatureRequest(list, field2, field3, field4);
            }
            case 10: {
                // Reads a FavaDiagnosticsEntity from three fields in the order int, string, int.
                // Kind 13 uses the same layout for zac.
                int end = f_2.S(parcel);
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                f_2.R(parcel, readInt);
                            } else {
                                field3 = f_2.I(parcel, readInt);
                            }
                        } else {
                            field2 = f_2.j(parcel, readInt);
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new FavaDiagnosticsEntity(field1, field2, field3);
            }
            case 11: {
                // Reads a zaa. Id 1 is an int and id 2 a nested StringToIntConverter, which is
                // read through its own CREATOR.
                int end = f_2.S(parcel);
                StringToIntConverter converter = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            f_2.R(parcel, readInt);
                        } else {
                            converter = (StringToIntConverter) f_2.i(parcel, readInt, StringToIntConverter.CREATOR);
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new zaa(field1, converter);
            }
            case 12: {
                // Reads a StringToIntConverter. Its id 2 list is built from zac.CREATOR, so kinds
                // 11, 12 and 13 nest inside one another: zaa holds a converter, and the converter
                // holds zac entries.
                int end = f_2.S(parcel);
                ArrayList list = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            f_2.R(parcel, readInt);
                        } else {
                            list = f_2.n(parcel, readInt, zac.CREATOR);
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new StringToIntConverter(field1, list);
            }
            case 13: {
                // Reads a zac with the same int, string, int layout as kind 10.
                int end = f_2.S(parcel);
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                f_2.R(parcel, readInt);
                            } else {
                                field3 = f_2.I(parcel, readInt);
                            }
                        } else {
                            field2 = f_2.j(parcel, readInt);
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new zac(field1, field2, field3);
            }
            case 14: {
                // Reads a zam. Id 3 is a nested FastJsonResponse$Field read through that type's
                // CREATOR.
                int end = f_2.S(parcel);
                String field2 = null;
                FastJsonResponse$Field field = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                f_2.R(parcel, readInt);
                            } else {
                                // The result is cast to FastJsonResponse$Field. If id 3 never
                                // appears, field stays null and the constructor receives null.
                                field = (FastJsonResponse$Field) f_2.i(parcel, readInt, FastJsonResponse$Field.CREATOR);
                            }
                        } else {
                            field2 = f_2.j(parcel, readInt);
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new zam(field1, field2, field);
            }
            case 15: {
                // Reads a zan. Its id 2 list holds zal entries, whose own id 3 list (kind 16)
                // holds zam entries, so kinds 14, 15 and 16 nest in the order zan, zal, zam.
                int end = f_2.S(parcel);
                ArrayList list = null;
                String field3 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                f_2.R(parcel, readInt);
                            } else {
                                field3 = f_2.j(parcel, readInt);
                            }
                        } else {
                            list = f_2.n(parcel, readInt, zal.CREATOR);
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                // The constructor takes the string from id 3 before the list from id 2, which is
                // not the id order.
                return new zan(field1, field3, list);
            }
            case 16: {
                // Reads a zal with an int at id 1, a string at id 2 and a list of zam at id 3.
                int end = f_2.S(parcel);
                String field2 = null;
                ArrayList list = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                f_2.R(parcel, readInt);
                            } else {
                                list = f_2.n(parcel, readInt, zam.CREATOR);
                            }
                        } else {
                            field2 = f_2.j(parcel, readInt);
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new zal(field1, field2, list);
            }
            case 17: {
                // Reads a SafeParcelResponse. Id 2 is not decoded here: its bytes are copied as
                // they stand into a separate Parcel, and ids 1 and 3 are read normally.
                int end = f_2.S(parcel);
                int field1 = 0;
                Parcel field2 = null;
                zan field3 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                f_2.R(parcel, readInt);
                            } else {
                                field3 = (zan) f_2.i(parcel, readInt, zan.CREATOR);
                            }
                        } else {
                            // Copy the embedded parcel bytes into a separate parcel
                            int size = f_2.L(parcel, readInt);
                            int dataPosition = parcel.dataPosition();
                            // A zero size yields a null Parcel rather than an empty one, and the
                            // position is left where it is, so nothing is skipped.
                            if (size == 0) {
                                field2 = null;
                            } else {
                                field2 = Parcel.obtain();
                                field2.appendFrom(parcel, dataPosition, size);
                                // appendFrom copies the bytes but does not move this Parcel's
                                // position, so the position is set manually. Without this line,
                                // the next loop pass would read the copied bytes again as if they
                                // were field ids.
                                parcel.setDataPosition(dataPosition + size);
                            }
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new SafeParcelResponse(field1, field2, field3);
            }
            case 18: {
                // Reads a WakeLockEvent. The ids used are 1, 2, 4, 5, 6, 8 and 10 to 18; ids 3, 7
                // and 9 have no branch and go to f_2.R.
                int end = f_2.S(parcel);
                String field4 = null;
                ArrayList field6 = null;
                String field12 = null;
                String field10 = null;
                String field13 = null;
                String field17 = null;
                // Ids 2, 8 and 16 fill long values, and id 15 fills a float. Every other numeric
                // field is an int or a boolean.
                long field2 = 0L;
                long field8 = 0L;
                long field16 = 0L;
                int field1 = 0;
                int field11 = 0;
                int field5 = 0;
                int field14 = 0;
                float field15 = 0.0F;
                boolean field18 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = f_2.I(parcel, readInt);
                            break;
                        case 2:
                            field2 = f_2.J(parcel, readInt);
                            break;
                        case 4:
                            field4 = f_2.j(parcel, readInt);
                            break;
                        case 5:
                            field5 = f_2.I(parcel, readInt);
                            break;
                        case 6:
                            // Id 6 is read with f_2.l, not with the f_2.n call used for
                            // CREATOR-built lists. The result fills an ArrayList without naming an
                            // element type here.
                            field6 = f_2.l(parcel, readInt);
                            break;
                        case '\b':
                            field8 = f_2.J(parcel, readInt);
                            break;
                        case '\n':
                            field10 = f_2.j(parcel, readInt);
                            break;
                        case 11:
                            field11 = f_2.I(parcel, readInt);
                            break;
                        case '\f':
                            field12 = f_2.j(parcel, readInt);
                            break;
                        case '\r':
                            field13 = f_2.j(parcel, readInt);
                            break;
                        case 14:
                            field14 = f_2.I(parcel, readInt);
                            break;
                        case 15:
                            field15 = f_2.G(parcel, readInt);
                            break;
                        case 16:
                            field16 = f_2.J(parcel, readInt);
                            break;
                        case 17:
                            field17 = f_2.j(parcel, readInt);
                            break;
                        case 18:
                            field18 = f_2.D(parcel, readInt);
                            break;
                        default:
                            f_2.R(parcel, readInt);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // The constructor order differs from the id order. After field2 come field11,
                // field4, field5 and field6, then field12, field8 and field14, then field10,
                // field13 and field15 to field18. Reordering the arguments to follow the ids would
                // pass values into the wrong parameters.
                return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, field14, field10, field13, field15, field16, field17, field18);
            }
            case 19: {
                // UnguessableToken is stored as two raw longs with no field ids or end position,
                // and they are always both read before either is checked.
                long firstLong = parcel.readLong();
                long secondLong = parcel.readLong();
                // If either half is zero, no token is created and null is returned. Only when both
                // values are non-zero is an UnguessableToken built, so callers of this kind must
                // handle a null result.
                if (firstLong == 0L || secondLong == 0L) {
                    return null;
                }
                return new UnguessableToken(firstLong, secondLong);
            }
            case 20: {
                // Reads a GoogleSignInAccount from ids 1 to 12. Id 6 is a Uri, id 8 a long, id 10
                // a list of Scope, and the other ids are strings apart from the int at id 1.
                int end = f_2.S(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                ArrayList list = null;
                String field11 = null;
                String field12 = null;
                long field8 = 0L;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = f_2.I(parcel, readInt);
                            break;
                        case 2:
                            field2 = f_2.j(parcel, readInt);
                            break;
                        case 3:
                            field3 = f_2.j(parcel, readInt);
                            break;
                        case 4:
                            field4 = f_2.j(parcel, readInt);
                            break;
                        case 5:
                            field5 = f_2.j(parcel, readInt);
                            break;
                        case 6:
                            uri = (Uri) f_2.i(parcel, readInt, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = f_2.j(parcel, readInt);
                            break;
                        case '\b':
                            field8 = f_2.J(parcel, readInt);
                            break;
                        case '\t':
                            field9 = f_2.j(parcel, readInt);
                            break;
                        case '\n':
                            // The Scope list is built through Scope.CREATOR. When id 10 is absent,
                            // the constructor receives null.
                            list = f_2.n(parcel, readInt, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = f_2.j(parcel, readInt);
                            break;
                        case '\f':
                            field12 = f_2.j(parcel, readInt);
                            break;
                        default:
                            f_2.R(parcel, readInt);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Arguments follow the id order 1 to 12 exactly.
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, list, field11, field12);
            }
            case 21: {
                // Reads a GoogleSignInOptions. After the loop, the extension list is turned into a
                // map before the constructor is called.
                int end = f_2.S(parcel);
                List extensions = null;
                ArrayList scopes = null;
                Account account = null;
                String field7 = null;
                String field8 = null;
                String field10 = null;
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = f_2.I(parcel, readInt);
                            break;
                        case 2:
                            scopes = f_2.n(parcel, readInt, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) f_2.i(parcel, readInt, Account.CREATOR);
                            break;
                        case 4:
                            field4 = f_2.D(parcel, readInt);
                            break;
                        case 5:
                            field5 = f_2.D(parcel, readInt);
                            break;
                        case 6:
                            field6 = f_2.D(parcel, readInt);
                            break;
                        case 7:
                            field7 = f_2.j(parcel, readInt);
                            break;
                        case '\b':
                            field8 = f_2.j(parcel, readInt);
                            break;
                        case '\t':
                            // Id 9 holds the extensions as a list, each read through
                            // GoogleSignInOptionsExtensionParcelable.CREATOR, the same type that
                            // kind 22 reads.
                            extensions = f_2.n(parcel, readInt, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case '\n':
                            field10 = f_2.j(parcel, readInt);
                            break;
                        default:
                            f_2.R(parcel, readInt);
                            break;
                    }
                }
                f_2.o(parcel, end);
                Object creator = GoogleSignInOptions.CREATOR;
                // The map is created even when there are no extensions, so the constructor
                // receives an empty map rather than null when id 9 is missing.
                HashMap map = new HashMap<>();
                if (extensions != null) {
                    for (GoogleSignInOptionsExtensionParcelable parcelable : (List<GoogleSignInOptionsExtensionParcelable>) extensions) {
                        // Entries are keyed by each extension's b value. If two extensions share a
                        // key, HashMap.put keeps the later one in list order and the earlier one
                        // is lost.
                        map.put(parcelable.b, parcelable);
                    }
                }
                // The map stands where the extension list would be, between field8 and field10 in
                // the argument order.
                return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, map, field10);
            }
            case 22: {
                // Reads a GoogleSignInOptionsExtensionParcelable with two ints and a Bundle. This
                // is the element type that kind 21 collects into its map.
                int end = f_2.S(parcel);
                Bundle bundle = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                f_2.R(parcel, readInt);
                            } else {
                                bundle = f_2.e(parcel, readInt);
                            }
                        } else {
                            field2 = f_2.I(parcel, readInt);
                        }
                    } else {
                        field1 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new GoogleSignInOptionsExtensionParcelable(field1, field2, bundle);
            }
            case 23: {
                // Reads a zzj with one boolean at id 2. Id 1 and every other id go to f_2.R, so
                // the boolean stays false unless id 2 is present.
                int end = f_2.S(parcel);
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 2) {
                        f_2.R(parcel, readInt);
                    } else {
                        field2 = f_2.D(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new zzj(field2);
            }
            case 24: {
                // Reads a zzl with one int at id 2, following the same single-field pattern as
                // kind 23.
                int end = f_2.S(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 2) {
                        f_2.R(parcel, readInt);
                    } else {
                        field2 = f_2.I(parcel, readInt);
                    }
                }
                f_2.o(parcel, end);
                return new zzl(field2);
            }
            case 25: {
                // Reads a CastOptions. The ids start at 2, so id 1, like any other unknown id,
                // goes to f_2.R. Ids 17 and 18 are nested zzj and zzl values, which are the kinds
                // 23 and 24 above.
                int end = f_2.S(parcel);
                String field2 = null;
                ArrayList field3 = null;
                LaunchOptions launchOptions = null;
                CastMediaOptions mediaOptions = null;
                ArrayList field13 = null;
                zzj field17 = null;
                zzl field18 = null;
                double field9 = 0.0;
                boolean field4 = false;
                boolean field6 = false;
                boolean field8 = false;
                boolean field10 = false;
                boolean field11 = false;
                boolean field12 = false;
                boolean field14 = false;
                boolean field16 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = f_2.j(parcel, readInt);
                            break;
                        case 3:
                            field3 = f_2.l(parcel, readInt);
                            break;
                        case 4:
                            field4 = f_2.D(parcel, readInt);
                            break;
                        case 5:
                            launchOptions = (LaunchOptions) f_2.i(parcel, readInt, LaunchOptions.CREATOR);
                            break;
                        case 6:
                            field6 = f_2.D(parcel, readInt);
                            break;
                        case 7:
                            mediaOptions = (CastMediaOptions) f_2.i(parcel, readInt, CastMediaOptions.CREATOR);
                            break;
                        case '\b':
                            field8 = f_2.D(parcel, readInt);
                            break;
                        case '\t':
                            // Id 9 fills a double. It is the only double in this kind, and the
                            // other scalar fields are booleans.
                            field9 = f_2.F(parcel, readInt);
                            break;
                        case '\n':
                            field10 = f_2.D(parcel, readInt);
                            break;
                        case 11:
                            field11 = f_2.D(parcel, readInt);
                            break;
                        case '\f':
                            field12 = f_2.D(parcel, readInt);
                            break;
                        case '\r':
                            field13 = f_2.l(parcel, readInt);
                            break;
                        case 14:
                            field14 = f_2.D(parcel, readInt);
                            break;
                        case 15:
                            // Id 15 is read so the Parcel position moves past it, but its value is
                            // not kept, and CastOptions receives no argument for it.
                            f_2.I(parcel, readInt);
                            break;
                        case 16:
                            field16 = f_2.D(parcel, readInt);
                            break;
                        case 17:
                            field17 = (zzj) f_2.i(parcel, readInt, zzj.CREATOR);
                            break;
                        case 18:
                            field18 = (zzl) f_2.i(parcel, readInt, zzl.CREATOR);
                            break;
                        default:
                            f_2.R(parcel, readInt);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Argument order follows the ids but leaves out 15, so field14 is followed
                // directly by field16.
                return new CastOptions(field2, field3, field4, launchOptions, field6, mediaOptions, field8, field9, field10, field11, field12, field13, field14, field16, field17, field18);
            }
            case 26:
                // Counter takes the whole Parcel in its constructor, with no end position or field
                // loop here.
                return new Counter(parcel);
            case 27:
                // Trace is built from the Parcel with false as its second argument. The same
                // constructor is the one used for kind 27 arrays' element type.
                return new Trace(parcel, false);
            case 28: {
                // Reads a CastMediaOptions. The ids run from 2 to 7; id 4 is an IBinder and id 5 a
                // nested NotificationOptions read through its CREATOR, which the default branch
                // also reads.
                int end = f_2.S(parcel);
                String field2 = null;
                String field3 = null;
                IBinder binder = null;
                NotificationOptions notificationOptions = null;
                boolean field6 = false;
                boolean field7 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = f_2.j(parcel, readInt);
                            break;
                        case 3:
                            field3 = f_2.j(parcel, readInt);
                            break;
                        case 4:
                            binder = f_2.H(parcel, readInt);
                            break;
                        case 5:
                            notificationOptions = (NotificationOptions) f_2.i(parcel, readInt, NotificationOptions.CREATOR);
                            break;
                        case 6:
                            field6 = f_2.D(parcel, readInt);
                            break;
                        case 7:
                            field7 = f_2.D(parcel, readInt);
                            break;
                        default:
                            f_2.R(parcel, readInt);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // The arguments follow the id order 2 to 7, so this call and its loop have to
                // change together.
                return new CastMediaOptions(field2, field3, binder, notificationOptions, field6, field7);
            }
            default: {
                // Reached for any kind not listed above, and reads NotificationOptions. Ids run
                // from 2 to 35; 6 to 32 are ints, 33 is an IBinder, and 34 and 35 are booleans.
                int end = f_2.S(parcel);
                ArrayList field2 = null;
                int[] field3 = null;
                String field5 = null;
                IBinder binder = null;
                long field4 = 0L;
                int field6 = 0;
                int field7 = 0;
                int field8 = 0;
                int field9 = 0;
                int field10 = 0;
                int field11 = 0;
                int field12 = 0;
                int field13 = 0;
                int field14 = 0;
                int field15 = 0;
                int field16 = 0;
                int field17 = 0;
                int field18 = 0;
                int field19 = 0;
                int field20 = 0;
                int field21 = 0;
                int field22 = 0;
                int field23 = 0;
                int field24 = 0;
                int field25 = 0;
                int field26 = 0;
                int field27 = 0;
                int field28 = 0;
                int field29 = 0;
                int field30 = 0;
                int field31 = 0;
                int field32 = 0;
                boolean field34 = false;
                boolean field35 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            // Id 2 is read with f_2.l and id 3 fills an int array. Both stay null
                            // when absent.
                            field2 = f_2.l(parcel, readInt);
                            break;
                        case 3:
                            field3 = f_2.g(parcel, readInt);
                            break;
                        case 4:
                            field4 = f_2.J(parcel, readInt);
                            break;
                        case 5:
                            field5 = f_2.j(parcel, readInt);
                            break;
                        case 6:
                            field6 = f_2.I(parcel, readInt);
                            break;
                        case 7:
                            field7 = f_2.I(parcel, readInt);
                            break;
                        case '\b':
                            field8 = f_2.I(parcel, readInt);
                            break;
                        case '\t':
                            field9 = f_2.I(parcel, readInt);
                            break;
                        case '\n':
                            field10 = f_2.I(parcel, readInt);
                            break;
                        case 11:
                            field11 = f_2.I(parcel, readInt);
                            break;
                        case '\f':
                            field12 = f_2.I(parcel, readInt);
                            break;
                        case '\r':
                            field13 = f_2.I(parcel, readInt);
                            break;
                        case 14:
                            field14 = f_2.I(parcel, readInt);
                            break;
                        case 15:
                            field15 = f_2.I(parcel, readInt);
                            break;
                        case 16:
                            field16 = f_2.I(parcel, readInt);
                            break;
                        case 17:
                            field17 = f_2.I(parcel, readInt);
                            break;
                        case 18:
                            field18 = f_2.I(parcel, readInt);
                            break;
                        case 19:
                            field19 = f_2.I(parcel, readInt);
                            break;
                        case 20:
                            field20 = f_2.I(parcel, readInt);
                            break;
                        case 21:
                            field21 = f_2.I(parcel, readInt);
                            break;
                        case 22:
                            field22 = f_2.I(parcel, readInt);
                            break;
                        case 23:
                            field23 = f_2.I(parcel, readInt);
                            break;
                        case 24:
                            field24 = f_2.I(parcel, readInt);
                            break;
                        case 25:
                            field25 = f_2.I(parcel, readInt);
                            break;
                        case 26:
                            field26 = f_2.I(parcel, readInt);
                            break;
                        case 27:
                            field27 = f_2.I(parcel, readInt);
                            break;
                        case 28:
                            field28 = f_2.I(parcel, readInt);
                            break;
                        case 29:
                            field29 = f_2.I(parcel, readInt);
                            break;
                        case '\u001e':
                            field30 = f_2.I(parcel, readInt);
                            break;
                        case 31:
                            field31 = f_2.I(parcel, readInt);
                            break;
                        case ' ':
                            field32 = f_2.I(parcel, readInt);
                            break;
                        case '!':
                            binder = f_2.H(parcel, readInt);
                            break;
                        case '\"':
                            field34 = f_2.D(parcel, readInt);
                            break;
                        case '#':
                            field35 = f_2.D(parcel, readInt);
                            break;
                        default:
                            f_2.R(parcel, readInt);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // The IBinder from id 33 goes between field32 and field34, so the argument order
                // matches the ids.
                return new NotificationOptions(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, binder, field34, field35);
            }
        }
    }

    /**
     * Gives an empty array of the type that createFromParcel builds for the same kind. Any kind
     * outside 0 to 28 gives a NotificationOptions array, matching the default branch there.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // A kind added to createFromParcel needs a matching case here. Otherwise arrays for it
        // would come back as NotificationOptions arrays while single objects have a different
        // type.
        switch (this.kind) {
            case 0:
                return new BinderWrapper[size];
            case 1:
                return new zzk[size];
            case 2:
                return new ConnectionTelemetryConfiguration[size];
            case 3:
                return new GetServiceRequest[size];
            case 4:
                return new BadgeState$State[size];
            case 5:
                return new ModuleAvailabilityResponse[size];
            case 6:
                return new ModuleInstallIntentResponse[size];
            case 7:
                return new ModuleInstallResponse[size];
            case 8:
                return new ModuleInstallStatusUpdate[size];
            case 9:
                return new ApiFeatureRequest[size];
            case 10:
                return new FavaDiagnosticsEntity[size];
            case 11:
                return new zaa[size];
            case 12:
                return new StringToIntConverter[size];
            case 13:
                return new zac[size];
            case 14:
                return new zam[size];
            case 15:
                return new zan[size];
            case 16:
                return new zal[size];
            case 17:
                return new SafeParcelResponse[size];
            case 18:
                return new WakeLockEvent[size];
            case 19:
                return new UnguessableToken[size];
            case 20:
                return new GoogleSignInAccount[size];
            case 21:
                return new GoogleSignInOptions[size];
            case 22:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 23:
                return new zzj[size];
            case 24:
                return new zzl[size];
            case 25:
                return new CastOptions[size];
            case 26:
                return new Counter[size];
            case 27:
                return new Trace[size];
            case 28:
                return new CastMediaOptions[size];
            default:
                // Also covers negative and large kind values, so this method never throws for an
                // unknown kind. An array of a wrong type would only show up later as an
                // ArrayStoreException or ClassCastException.
                return new NotificationOptions[size];
        }
    }
}
