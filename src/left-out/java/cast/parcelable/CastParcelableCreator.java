/*
 * Rebuilds Cast library value objects from an Android Parcel, with one creator instance per object
 * kind, fixed by the int given to the constructor. Both createFromParcel and newArray switch on
 * that same int, so each instance always yields one target class and arrays of that class. Each
 * decoding branch follows one pattern: read a header int, take its low 16 bits as a field id,
 * store the matching value in a local, and build the object from those locals after the loop ends.
 * Four kinds (MediaError, MediaLoadRequestData, MediaTrack, SessionState) also turn one string
 * field into a JSONObject before construction. The only state is the final type int, so one
 * instance can decode any number of parcels in turn.
 */
package cast.parcelable;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.f_2;
import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.AdBreakStatus;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CredentialsData;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.SessionState;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.VastAdsRequest;
import com.google.android.gms.cast.VideoInfo;
import com.google.android.gms.cast.internal.zzz;
import com.google.android.gms.cast.zzat;
import com.google.android.gms.cast.zzav;
import com.google.android.gms.cast.zzbu;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import util.Patterns;

/**
 * Single creator covering twenty-four target classes: types 0 to 22 each name one class, and every
 * other int falls through to CastDevice. The raw Parcelable.Creator interface is implemented, so
 * both methods return Object and Object[] and callers cast.
 */
public final class CastParcelableCreator implements Parcelable.Creator {
    /**
     * Chooses the branch in both methods; it is final and set only by the constructor. For
     * example, 8 decodes MediaInfo and builds MediaInfo arrays, while 23, 99 or -1 all decode
     * CastDevice.
     */
    public final int type;

    /**
     * Accepts any int without checks; a value outside 0 to 22 is not rejected but selects the
     * CastDevice branch.
     */
    public CastParcelableCreator(int type) {
        this.type = type;
    }

    /**
     * Decodes one object of the kind chosen by type, starting at the parcel's current position.
     * Each branch keeps one local per field id, preset to null, 0, 0.0, false or, in one place,
     * -1, so ids absent from the parcel leave those defaults in the built object. If an id appears
     * twice, the later assignment overwrites the earlier value.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case numbers here must match those in newArray, or a creator would decode one class
        // and allocate arrays of another.
        switch (type) {
            // AdBreakClipInfo: ids 2 to 13, mostly strings, with longs at ids 4 and 11 and a
            // nested VastAdsRequest at id 13.
            case 0: {
                // The returned int is compared with Parcel.dataPosition, so it marks the position
                // where this object's fields stop.
                int end = f_2.S(parcel);
                String field2 = null;
                String field3 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                String field12 = null;
                VastAdsRequest vastAdsRequest = null;
                // Longs stay 0 when ids 4 or 11 are absent, so a missing value and a written 0
                // look the same to the constructor.
                long field4 = 0;
                long field11 = 0;
                // Loops while the position is below end; every branch, including the default, must
                // move the position forward or the loop would never exit.
                while (parcel.dataPosition() < end) {
                    // The whole header int is kept because every reading call below receives it,
                    // not just the id taken from it.
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits, so a header of 0x00100005 gives
                    // field id 5 and the upper half plays no part in choosing a case.
                    char fieldId = (char) header;
                    switch (fieldId) {
                        case 2:
                            field2 = f_2.j(parcel, header);
                            break;
                        case 3:
                            field3 = f_2.j(parcel, header);
                            break;
                        case 4:
                            field4 = f_2.J(parcel, header);
                            break;
                        case 5:
                            field5 = f_2.j(parcel, header);
                            break;
                        case 6:
                            field6 = f_2.j(parcel, header);
                            break;
                        case 7:
                            field7 = f_2.j(parcel, header);
                            break;
                        case 8:
                            field8 = f_2.j(parcel, header);
                            break;
                        case 9:
                            field9 = f_2.j(parcel, header);
                            break;
                        case 10:
                            field10 = f_2.j(parcel, header);
                            break;
                        case 11:
                            field11 = f_2.J(parcel, header);
                            break;
                        case 12:
                            field12 = f_2.j(parcel, header);
                            break;
                        case 13:
                            // Nested objects are decoded by passing the nested class's own CREATOR
                            // along with the header, and the Object result is cast to that class.
                            vastAdsRequest = (VastAdsRequest) f_2.i(parcel, header, VastAdsRequest.CREATOR);
                            break;
                        default:
                            // Ids with no case, such as 1 or 14 here, all reach this branch with
                            // their header instead of being stored.
                            f_2.R(parcel, header);
                            break;
                    }
                }
                // Runs once, only after the loop, with the same end value that bounded it, and
                // before the object is built.
                f_2.o(parcel, end);
                // Arguments follow field id order 2 through 13, so adding an id means updating
                // both the switch and this argument list in step.
                return new AdBreakClipInfo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, vastAdsRequest);
            }
            // CredentialsData: two strings at ids 1 and 2; unlike most kinds here, id 1 is a real
            // field.
            case 1: {
                int end = f_2.S(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The if-chain works like a switch: id 1 and id 2 each store a string, and
                    // every other id goes to the default call.
                    if (fieldId == 1) {
                        field1 = f_2.j(parcel, header);
                    } else if (fieldId != 2) {
                        f_2.R(parcel, header);
                    } else {
                        field2 = f_2.j(parcel, header);
                    }
                }
                f_2.o(parcel, end);
                return new CredentialsData(field1, field2);
            }
            // zzat: three floats at ids 2, 3 and 4, each left at 0.0f when absent.
            case 2: {
                int end = f_2.S(parcel);
                float field2 = 0.0f;
                float field3 = 0.0f;
                float field4 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = f_2.G(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = f_2.G(parcel, header);
                    } else if (fieldId != 4) {
                        f_2.R(parcel, header);
                    } else {
                        field4 = f_2.G(parcel, header);
                    }
                }
                f_2.o(parcel, end);
                // Passes the floats in id order 2, 3, 4.
                return new zzat(field2, field3, field4);
            }
            // zzav: two nested zzat values at ids 2 and 3, decoded with zzat.CREATOR; either stays
            // null if its id is missing.
            case 3: {
                int end = f_2.S(parcel);
                zzat field2 = null;
                zzat field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = (zzat) f_2.i(parcel, header, zzat.CREATOR);
                    } else if (fieldId != 3) {
                        f_2.R(parcel, header);
                    } else {
                        field3 = (zzat) f_2.i(parcel, header, zzat.CREATOR);
                    }
                }
                f_2.o(parcel, end);
                return new zzav(field2, field3);
            }
            // AdBreakInfo: longs at ids 2 and 4, a string at 3, a String array at 6, and booleans
            // at 5, 7 and 8 that default to false.
            case 4: {
                int end = f_2.S(parcel);
                long field2 = 0;
                String field3 = null;
                String[] field6 = null;
                long field4 = 0;
                boolean field5 = false;
                boolean field7 = false;
                boolean field8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switches on the cast result directly; the effect is the same as storing it
                    // in fieldId first.
                    switch ((char) header) {
                        case 2:
                            field2 = f_2.J(parcel, header);
                            break;
                        case 3:
                            field3 = f_2.j(parcel, header);
                            break;
                        case 4:
                            field4 = f_2.J(parcel, header);
                            break;
                        case 5:
                            field5 = f_2.D(parcel, header);
                            break;
                        case 6:
                            field6 = f_2.k(parcel, header);
                            break;
                        case 7:
                            field7 = f_2.D(parcel, header);
                            break;
                        case 8:
                            field8 = f_2.D(parcel, header);
                            break;
                        default:
                            f_2.R(parcel, header);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Arguments run in id order 2 to 8, with the String array sitting between the two
                // groups of booleans.
                return new AdBreakInfo(field2, field3, field4, field5, field6, field7, field8);
            }
            // zzbu: a single int at id 2, default 0; every other id goes to the default call.
            case 5: {
                int end = f_2.S(parcel);
                int i = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        f_2.R(parcel, header);
                    } else {
                        i = f_2.I(parcel, header);
                    }
                }
                f_2.o(parcel, end);
                // An empty field run gives zzbu(0).
                return new zzbu(i);
            }
            // LaunchOptions: booleans at ids 2 and 4, a string at 3 and a nested CredentialsData
            // at 5.
            case 6: {
                int end = f_2.S(parcel);
                boolean field2 = false;
                CredentialsData credentialsData = null;
                String field3 = null;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = f_2.D(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = f_2.j(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = f_2.D(parcel, header);
                    } else if (fieldId != 5) {
                        f_2.R(parcel, header);
                    } else {
                        credentialsData = (CredentialsData) f_2.i(parcel, header, CredentialsData.CREATOR);
                    }
                }
                f_2.o(parcel, end);
                // The nested credentials come last because their id, 5, is the highest; they are
                // null when id 5 is absent.
                return new LaunchOptions(field2, field3, field4, credentialsData);
            }
            // MediaError: strings at ids 2, 5 and 6, a long at 3, and a nullable Integer at 4; id
            // 6 holds text that is parsed as JSON after the loop.
            case 7: {
                int end = f_2.S(parcel);
                long field3 = 0;
                // Boxed Integer, so an absent or zero-sized id 4 stays null instead of collapsing
                // to 0.
                Integer field4 = null;
                String field5 = null;
                String field2 = null;
                String field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = f_2.j(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = f_2.J(parcel, header);
                    } else if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                f_2.R(parcel, header);
                            } else {
                                field6 = f_2.j(parcel, header);
                            }
                        } else {
                            field5 = f_2.j(parcel, header);
                        }
                    } else {
                        // The size from f_2.L decides presence: 0 gives a null Integer; any other
                        // value is passed to f_2.V with 4 before one int is read.
                        int size = f_2.L(parcel, header);
                        if (size == 0) {
                            field4 = null;
                        } else {
                            f_2.V(parcel, size, 4);
                            // Reads the int directly with Parcel.readInt, which consumes 4 bytes,
                            // and boxes it; a stored -1 therefore becomes Integer -1, not null.
                            field4 = Integer.valueOf(parcel.readInt());
                        }
                    }
                }
                f_2.o(parcel, end);
                Pattern pattern = Patterns.PATTERN;
                JSONObject json;
                // Parsing happens only after the field loop, because id 6 may come at any point in
                // the parcel.
                if (field6 != null) {
                    try {
                        // For example, "{\"code\":3}" becomes a JSONObject, while text such as
                        // "oops" throws JSONException and gives null.
                        json = new JSONObject(field6);
                    } catch (JSONException e) {
                        // A malformed string is dropped here, so the built MediaError gets null
                        // custom data rather than an exception.
                        json = null;
                    }
                } else {
                    json = null;
                }
                // The constructor receives the parsed JSONObject in place of the raw id 6 string,
                // at the position id 6 holds.
                return new MediaError(field2, field3, field4, field5, json);
            }
            // MediaInfo: seventeen ids from 2 to 18, mixing strings, an int, longs, three typed
            // lists and three nested objects.
            case 8: {
                int end = f_2.S(parcel);
                int field3 = 0;
                String field2 = null;
                long field6 = 0;
                long field14 = 0;
                String field4 = null;
                VastAdsRequest vastAdsRequest = null;
                String field9 = null;
                // Lists are raw ArrayList locals; ids 7, 10 and 11 are decoded with MediaTrack,
                // AdBreakInfo and AdBreakClipInfo CREATORs, so their elements have those types.
                ArrayList field7 = null;
                TextTrackStyle textTrackStyle = null;
                String field12 = null;
                ArrayList field10 = null;
                ArrayList field11 = null;
                String field15 = null;
                String field16 = null;
                String field17 = null;
                String field18 = null;
                // Nested metadata at id 5, decoded with MediaMetadata.CREATOR; it stays null when
                // absent.
                MediaMetadata mediaMetadata = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = f_2.j(parcel, header);
                            break;
                        case 3:
                            field3 = f_2.I(parcel, header);
                            break;
                        case 4:
                            field4 = f_2.j(parcel, header);
                            break;
                        case 5:
                            mediaMetadata = (MediaMetadata) f_2.i(parcel, header, MediaMetadata.CREATOR);
                            break;
                        case 6:
                            field6 = f_2.J(parcel, header);
                            break;
                        case 7:
                            field7 = f_2.n(parcel, header, MediaTrack.CREATOR);
                            break;
                        case 8:
                            textTrackStyle = (TextTrackStyle) f_2.i(parcel, header, TextTrackStyle.CREATOR);
                            break;
                        case 9:
                            field9 = f_2.j(parcel, header);
                            break;
                        case 10:
                            field10 = f_2.n(parcel, header, AdBreakInfo.CREATOR);
                            break;
                        case 11:
                            field11 = f_2.n(parcel, header, AdBreakClipInfo.CREATOR);
                            break;
                        case 12:
                            field12 = f_2.j(parcel, header);
                            break;
                        case 13:
                            vastAdsRequest = (VastAdsRequest) f_2.i(parcel, header, VastAdsRequest.CREATOR);
                            break;
                        case 14:
                            field14 = f_2.J(parcel, header);
                            break;
                        case 15:
                            field15 = f_2.j(parcel, header);
                            break;
                        case 16:
                            field16 = f_2.j(parcel, header);
                            break;
                        case 17:
                            field17 = f_2.j(parcel, header);
                            break;
                        case 18:
                            field18 = f_2.j(parcel, header);
                            break;
                        default:
                            f_2.R(parcel, header);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Arguments run in id order 2 to 18, with the nested metadata, text style and ad
                // request at the slots for ids 5, 8 and 13.
                return new MediaInfo(field2, field3, field4, mediaMetadata, field6, field7, textTrackStyle, field9, field10, field11, field12, vastAdsRequest, field14, field15, field16, field17, field18);
            }
            // MediaLiveSeekableRange: longs at ids 2 and 3, booleans at 4 and 5.
            case 9: {
                int end = f_2.S(parcel);
                long field2 = 0;
                long field3 = 0;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = f_2.J(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = f_2.J(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = f_2.D(parcel, header);
                    } else if (fieldId != 5) {
                        f_2.R(parcel, header);
                    } else {
                        field5 = f_2.D(parcel, header);
                    }
                }
                f_2.o(parcel, end);
                // Passes the four values in id order.
                return new MediaLiveSeekableRange(field2, field3, field4, field5);
            }
            // AdBreakStatus: longs at ids 2, 3 and 6 with strings at 4 and 5 between them.
            case 10: {
                int end = f_2.S(parcel);
                String field4 = null;
                String field5 = null;
                long field2 = 0;
                long field3 = 0;
                long field6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = f_2.J(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = f_2.J(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = f_2.j(parcel, header);
                    } else if (fieldId == 5) {
                        field5 = f_2.j(parcel, header);
                    } else if (fieldId != 6) {
                        f_2.R(parcel, header);
                    } else {
                        field6 = f_2.J(parcel, header);
                    }
                }
                f_2.o(parcel, end);
                // Arguments keep id order 2 to 6, so the long at id 6 comes after both strings.
                return new AdBreakStatus(field2, field3, field4, field5, field6);
            }
            // MediaLoadRequestData: nested MediaInfo at id 2 and MediaQueueData at id 3, a Boolean
            // at 4, a long at 5, a double at 6, a long array at 7, strings at 8 to 12 and a long
            // at 13.
            case 11: {
                int end = f_2.S(parcel);
                long field5 = 0;
                long field13 = 0;
                double d = 0.0d;
                // Boxed Boolean with three states: null when id 4 is absent, otherwise true or
                // false.
                Boolean bool = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                String field11 = null;
                String field12 = null;
                MediaInfo mediaInfo = null;
                MediaQueueData mediaQueueData = null;
                // Long array from id 7; null when absent, which is distinct from an empty array.
                long[] field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            mediaInfo = (MediaInfo) f_2.i(parcel, header, MediaInfo.CREATOR);
                            break;
                        case 3:
                            mediaQueueData = (MediaQueueData) f_2.i(parcel, header, MediaQueueData.CREATOR);
                            break;
                        case 4:
                            bool = f_2.E(parcel, header);
                            break;
                        case 5:
                            field5 = f_2.J(parcel, header);
                            break;
                        case 6:
                            d = f_2.F(parcel, header);
                            break;
                        case 7:
                            field7 = f_2.h(parcel, header);
                            break;
                        case 8:
                            field8 = f_2.j(parcel, header);
                            break;
                        case 9:
                            field9 = f_2.j(parcel, header);
                            break;
                        case 10:
                            field10 = f_2.j(parcel, header);
                            break;
                        case 11:
                            field11 = f_2.j(parcel, header);
                            break;
                        case 12:
                            field12 = f_2.j(parcel, header);
                            break;
                        case 13:
                            field13 = f_2.J(parcel, header);
                            break;
                        default:
                            f_2.R(parcel, header);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Static reads that only trigger class initialization.
                Object requestDataStatic = MediaLoadRequestData.z;
                Pattern pattern = Patterns.PATTERN;
                JSONObject json;
                // Id 8 is parsed the same way as in MediaError: null text or malformed JSON both
                // give a null object.
                if (field8 != null) {
                    try {
                        json = new JSONObject(field8);
                    } catch (JSONException e) {
                        json = null;
                    }
                } else {
                    json = null;
                }
                // The JSONObject takes the slot for id 8, between the long array from id 7 and the
                // strings from ids 9 to 12.
                return new MediaLoadRequestData(mediaInfo, mediaQueueData, bool, field5, d, field7, json, field9, field10, field11, field12, field13);
            }
            // MediaMetadata: a WebImage list at id 2, a Bundle at id 3 and an int at id 4.
            case 12: {
                int end = f_2.S(parcel);
                ArrayList field2 = null;
                Bundle bundle = null;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // List elements come from WebImage.CREATOR; the list stays null when id 2
                        // is absent.
                        field2 = f_2.n(parcel, header, WebImage.CREATOR);
                    } else if (fieldId == 3) {
                        bundle = f_2.e(parcel, header);
                    } else if (fieldId != 4) {
                        f_2.R(parcel, header);
                    } else {
                        field4 = f_2.I(parcel, header);
                    }
                }
                f_2.o(parcel, end);
                // Passes the list, bundle and int in id order 2, 3, 4.
                return new MediaMetadata(field2, bundle, field4);
            }
            // MediaQueueContainerMetadata: an int at id 2, a string at 3, a MediaMetadata list at
            // 4, a WebImage list at 5 and a double at 6.
            case 13: {
                int end = f_2.S(parcel);
                int field2 = 0;
                String field3 = null;
                ArrayList field4 = null;
                ArrayList field5 = null;
                double field6 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = f_2.I(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = f_2.j(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = f_2.n(parcel, header, MediaMetadata.CREATOR);
                    } else if (fieldId == 5) {
                        field5 = f_2.n(parcel, header, WebImage.CREATOR);
                    } else if (fieldId != 6) {
                        f_2.R(parcel, header);
                    } else {
                        field6 = f_2.F(parcel, header);
                    }
                }
                f_2.o(parcel, end);
                // Built with the no-argument constructor and then filled field by field, so absent
                // ids leave the defaults set above.
                MediaQueueContainerMetadata containerMetadata = new MediaQueueContainerMetadata();
                // Ids 2 to 6 go, in order, to fields a, b, c, d and e.
                containerMetadata.a = field2;
                containerMetadata.b = field3;
                containerMetadata.c = field4;
                containerMetadata.d = field5;
                containerMetadata.e = field6;
                return containerMetadata;
            }
            // MediaQueueData: strings at ids 2, 3 and 5, ints at 4, 7 and 9, a nested container
            // metadata at 6, a MediaQueueItem list at 8, a long at 10 and a boolean at 11.
            case 14: {
                int end = f_2.S(parcel);
                MediaQueueContainerMetadata mediaQueueContainerMetadata = null;
                ArrayList field8 = null;
                String field2 = null;
                String field3 = null;
                String field5 = null;
                int field7 = 0;
                int field9 = 0;
                int field4 = 0;
                long field10 = 0;
                boolean field11 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = f_2.j(parcel, header);
                            break;
                        case 3:
                            field3 = f_2.j(parcel, header);
                            break;
                        case 4:
                            field4 = f_2.I(parcel, header);
                            break;
                        case 5:
                            field5 = f_2.j(parcel, header);
                            break;
                        case 6:
                            mediaQueueContainerMetadata = (MediaQueueContainerMetadata) f_2.i(parcel, header, MediaQueueContainerMetadata.CREATOR);
                            break;
                        case 7:
                            field7 = f_2.I(parcel, header);
                            break;
                        case 8:
                            field8 = f_2.n(parcel, header, MediaQueueItem.CREATOR);
                            break;
                        case 9:
                            field9 = f_2.I(parcel, header);
                            break;
                        case 10:
                            field10 = f_2.J(parcel, header);
                            break;
                        case 11:
                            field11 = f_2.D(parcel, header);
                            break;
                        default:
                            f_2.R(parcel, header);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Built empty and then filled, like the container metadata above; each of the ten
                // decoded values is written once.
                MediaQueueData queueData = new MediaQueueData();
                // Mapping from id to field: 2 to a_4, 3 to b, 4 to c, 5 to d, 6 to e, 7 to g, 8 to
                // i, 9 to r, 10 to u_2 and 11 to v.
                queueData.a_4 = field2;
                queueData.b = field3;
                queueData.c = field4;
                queueData.d = field5;
                queueData.e = mediaQueueContainerMetadata;
                queueData.g = field7;
                queueData.i = field8;
                queueData.r = field9;
                queueData.u_2 = field10;
                queueData.v = field11;
                return queueData;
            }
            // MediaQueueItem: nested MediaInfo at id 2, an int at 3, a boolean at 4, doubles at 5,
            // 6 and 7, a long array at 8 and a string at 9.
            case 15: {
                int end = f_2.S(parcel);
                MediaInfo mediaInfo = null;
                long[] field8 = null;
                String field9 = null;
                int field3 = 0;
                double field5 = 0.0d;
                double field6 = 0.0d;
                double field7 = 0.0d;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            mediaInfo = (MediaInfo) f_2.i(parcel, header, MediaInfo.CREATOR);
                            break;
                        case 3:
                            field3 = f_2.I(parcel, header);
                            break;
                        case 4:
                            field4 = f_2.D(parcel, header);
                            break;
                        case 5:
                            field5 = f_2.F(parcel, header);
                            break;
                        case 6:
                            field6 = f_2.F(parcel, header);
                            break;
                        case 7:
                            field7 = f_2.F(parcel, header);
                            break;
                        case 8:
                            field8 = f_2.h(parcel, header);
                            break;
                        case 9:
                            field9 = f_2.j(parcel, header);
                            break;
                        default:
                            f_2.R(parcel, header);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Arguments run in id order 2 to 9; the three doubles keep their id order 5, 6, 7.
                return new MediaQueueItem(mediaInfo, field3, field4, field5, field6, field7, field8, field9);
            }
            // MediaStatus: twenty-one ids from 2 to 22, with nested MediaInfo, AdBreakStatus,
            // VideoInfo, MediaLiveSeekableRange and MediaQueueData at ids 2, 19, 20, 21 and 22.
            case 16: {
                int end = f_2.S(parcel);
                MediaInfo mediaInfo = null;
                String field15 = null;
                ArrayList field17 = null;
                AdBreakStatus adBreakStatus = null;
                VideoInfo videoInfo = null;
                MediaLiveSeekableRange mediaLiveSeekableRange = null;
                MediaQueueData mediaQueueData = null;
                long field3 = 0;
                long field8 = 0;
                long field9 = 0;
                // Long array from id 12; it stays null when the id is absent.
                long[] field12 = null;
                double field10 = 0.0d;
                double field5 = 0.0d;
                boolean field11 = false;
                boolean field18 = false;
                int field4 = 0;
                int field6 = 0;
                int field7 = 0;
                int field13 = 0;
                int field14 = 0;
                int field16 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            mediaInfo = (MediaInfo) f_2.i(parcel, header, MediaInfo.CREATOR);
                            break;
                        case 3:
                            field3 = f_2.J(parcel, header);
                            break;
                        case 4:
                            field4 = f_2.I(parcel, header);
                            break;
                        case 5:
                            field5 = f_2.F(parcel, header);
                            break;
                        case 6:
                            field6 = f_2.I(parcel, header);
                            break;
                        case 7:
                            field7 = f_2.I(parcel, header);
                            break;
                        case 8:
                            field8 = f_2.J(parcel, header);
                            break;
                        case 9:
                            field9 = f_2.J(parcel, header);
                            break;
                        case 10:
                            field10 = f_2.F(parcel, header);
                            break;
                        case 11:
                            field11 = f_2.D(parcel, header);
                            break;
                        case 12:
                            field12 = f_2.h(parcel, header);
                            break;
                        case 13:
                            field13 = f_2.I(parcel, header);
                            break;
                        case 14:
                            field14 = f_2.I(parcel, header);
                            break;
                        case 15:
                            field15 = f_2.j(parcel, header);
                            break;
                        case 16:
                            field16 = f_2.I(parcel, header);
                            break;
                        case 17:
                            // The queue item list at id 17 is decoded element by element with
                            // MediaQueueItem.CREATOR.
                            field17 = f_2.n(parcel, header, MediaQueueItem.CREATOR);
                            break;
                        case 18:
                            field18 = f_2.D(parcel, header);
                            break;
                        case 19:
                            adBreakStatus = (AdBreakStatus) f_2.i(parcel, header, AdBreakStatus.CREATOR);
                            break;
                        case 20:
                            videoInfo = (VideoInfo) f_2.i(parcel, header, VideoInfo.CREATOR);
                            break;
                        case 21:
                            mediaLiveSeekableRange = (MediaLiveSeekableRange) f_2.i(parcel, header, MediaLiveSeekableRange.CREATOR);
                            break;
                        case 22:
                            mediaQueueData = (MediaQueueData) f_2.i(parcel, header, MediaQueueData.CREATOR);
                            break;
                        default:
                            f_2.R(parcel, header);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Arguments follow id order 2 to 22 exactly, so the five nested objects end up at
                // positions 1, 18, 19, 20 and 21.
                return new MediaStatus(mediaInfo, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData);
            }
            // MediaTrack: a long at id 2, ints at 3 and 8, strings at 4 to 7 and 10, and a list at
            // 9; the id 10 string is parsed as JSON afterwards.
            case 17: {
                int end = f_2.S(parcel);
                long field2 = 0;
                int field3 = 0;
                int field8 = 0;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field10 = null;
                ArrayList field9 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = f_2.J(parcel, header);
                            break;
                        case 3:
                            field3 = f_2.I(parcel, header);
                            break;
                        case 4:
                            field4 = f_2.j(parcel, header);
                            break;
                        case 5:
                            field5 = f_2.j(parcel, header);
                            break;
                        case 6:
                            field6 = f_2.j(parcel, header);
                            break;
                        case 7:
                            field7 = f_2.j(parcel, header);
                            break;
                        case 8:
                            field8 = f_2.I(parcel, header);
                            break;
                        case 9:
                            // The id 9 list is read without a CREATOR, unlike the typed lists
                            // elsewhere; it is kept as a raw ArrayList.
                            field9 = f_2.l(parcel, header);
                            break;
                        case 10:
                            field10 = f_2.j(parcel, header);
                            break;
                        default:
                            f_2.R(parcel, header);
                            break;
                    }
                }
                f_2.o(parcel, end);
                Pattern pattern = Patterns.PATTERN;
                JSONObject json;
                // Same rule as the other JSON fields: absent or malformed text gives null and no
                // exception leaves this method.
                if (field10 != null) {
                    try {
                        json = new JSONObject(field10);
                    } catch (JSONException e) {
                        json = null;
                    }
                } else {
                    json = null;
                }
                // The JSONObject takes the place of the raw id 10 string as the last argument.
                return new MediaTrack(field2, field3, field4, field5, field6, field7, field8, field9, json);
            }
            // ApplicationMetadata: strings at ids 2, 3, 6, 8 and 9, a list at 5, a Uri at 7 and
            // Booleans at 10 and 11; id 4 is read but never kept.
            case 18: {
                int end = f_2.S(parcel);
                String field2 = null;
                String field3 = null;
                ArrayList field5 = null;
                String field6 = null;
                Uri uri = null;
                String field8 = null;
                String field9 = null;
                // Boxed Booleans, so ids 10 and 11 stay null when missing rather than false.
                Boolean field10 = null;
                Boolean field11 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = f_2.j(parcel, header);
                            break;
                        case 3:
                            field3 = f_2.j(parcel, header);
                            break;
                        case 4:
                            // Read to advance the parcel; the images are not used.
                            f_2.n(parcel, header, WebImage.CREATOR);
                            break;
                        case 5:
                            field5 = f_2.l(parcel, header);
                            break;
                        case 6:
                            field6 = f_2.j(parcel, header);
                            break;
                        case 7:
                            // The Uri is decoded with the platform Uri.CREATOR and cast back to
                            // Uri.
                            uri = (Uri) f_2.i(parcel, header, Uri.CREATOR);
                            break;
                        case 8:
                            field8 = f_2.j(parcel, header);
                            break;
                        case 9:
                            field9 = f_2.j(parcel, header);
                            break;
                        case 10:
                            field10 = f_2.E(parcel, header);
                            break;
                        case 11:
                            field11 = f_2.E(parcel, header);
                            break;
                        default:
                            f_2.R(parcel, header);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Only nine arguments: nothing from id 4 reaches the constructor, so the remaining
                // values shift one slot left of their ids.
                return new ApplicationMetadata(field2, field3, field5, field6, uri, field8, field9, field10, field11);
            }
            // SessionState: a nested MediaLoadRequestData at id 2 and a JSON string at id 3.
            case 19: {
                int end = f_2.S(parcel);
                MediaLoadRequestData mediaLoadRequestData = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        mediaLoadRequestData = (MediaLoadRequestData) f_2.i(parcel, header, MediaLoadRequestData.CREATOR);
                    } else if (fieldId != 3) {
                        f_2.R(parcel, header);
                    } else {
                        field3 = f_2.j(parcel, header);
                    }
                }
                f_2.o(parcel, end);
                Pattern pattern = Patterns.PATTERN;
                // Initialised to null so that both a missing id 3 and the empty catch below leave
                // the object null.
                JSONObject json = null;
                if (field3 != null) {
                    try {
                        json = new JSONObject(field3);
                    } catch (JSONException e) {
                    }
                }
                // Either argument may be null: the request when id 2 is absent, the JSON when id 3
                // is absent or malformed.
                return new SessionState(mediaLoadRequestData, json);
            }
            // TextTrackStyle: a float at id 2, strings at ids 10 and 13, and ints at every other
            // id from 3 to 12.
            case 20: {
                int end = f_2.S(parcel);
                float field2 = 0.0f;
                String field10 = null;
                String field13 = null;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                int field7 = 0;
                int field8 = 0;
                int field9 = 0;
                int field11 = 0;
                int field12 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = f_2.G(parcel, header);
                            break;
                        case 3:
                            field3 = f_2.I(parcel, header);
                            break;
                        case 4:
                            field4 = f_2.I(parcel, header);
                            break;
                        case 5:
                            field5 = f_2.I(parcel, header);
                            break;
                        case 6:
                            field6 = f_2.I(parcel, header);
                            break;
                        case 7:
                            field7 = f_2.I(parcel, header);
                            break;
                        case 8:
                            field8 = f_2.I(parcel, header);
                            break;
                        case 9:
                            field9 = f_2.I(parcel, header);
                            break;
                        case 10:
                            field10 = f_2.j(parcel, header);
                            break;
                        case 11:
                            field11 = f_2.I(parcel, header);
                            break;
                        case 12:
                            field12 = f_2.I(parcel, header);
                            break;
                        case 13:
                            field13 = f_2.j(parcel, header);
                            break;
                        default:
                            f_2.R(parcel, header);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Arguments run in id order 2 to 13, so the two strings sit at positions 9 and 12.
                return new TextTrackStyle(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
            }
            // VastAdsRequest: two strings at ids 2 and 3.
            case 21: {
                int end = f_2.S(parcel);
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = f_2.j(parcel, header);
                    } else if (fieldId != 3) {
                        f_2.R(parcel, header);
                    } else {
                        field3 = f_2.j(parcel, header);
                    }
                }
                f_2.o(parcel, end);
                return new VastAdsRequest(field2, field3);
            }
            // VideoInfo: three ints at ids 2, 3 and 4, each 0 when absent.
            case 22: {
                int end = f_2.S(parcel);
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = f_2.I(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = f_2.I(parcel, header);
                    } else if (fieldId != 4) {
                        f_2.R(parcel, header);
                    } else {
                        field4 = f_2.I(parcel, header);
                    }
                }
                f_2.o(parcel, end);
                return new VideoInfo(field2, field3, field4);
            }
            // CastDevice: reached for any type outside 0 to 22, including negatives; it reads
            // eighteen ids from 2 to 19.
            default: {
                int end = f_2.S(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field11 = null;
                String field12 = null;
                String field14 = null;
                ArrayList field8 = null;
                // Byte array from id 15; null when absent.
                byte[] field15 = null;
                String field16 = null;
                boolean field17 = false;
                // Nested zzz at id 18, decoded with zzz.CREATOR.
                zzz field18 = null;
                // Boxed Integer for id 19, handled with the same size check as MediaError's id 4.
                Integer field19 = null;
                int field7 = 0;
                int field9 = 0;
                // Defaults to -1, not 0, so a parcel without id 10 passes -1 to the constructor
                // while every other int here starts at 0.
                int field10 = -1;
                int field13 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = f_2.j(parcel, header);
                            break;
                        case 3:
                            field3 = f_2.j(parcel, header);
                            break;
                        case 4:
                            field4 = f_2.j(parcel, header);
                            break;
                        case 5:
                            field5 = f_2.j(parcel, header);
                            break;
                        case 6:
                            field6 = f_2.j(parcel, header);
                            break;
                        case 7:
                            field7 = f_2.I(parcel, header);
                            break;
                        case 8:
                            field8 = f_2.n(parcel, header, WebImage.CREATOR);
                            break;
                        case 9:
                            field9 = f_2.I(parcel, header);
                            break;
                        case 10:
                            field10 = f_2.I(parcel, header);
                            break;
                        case 11:
                            field11 = f_2.j(parcel, header);
                            break;
                        case 12:
                            field12 = f_2.j(parcel, header);
                            break;
                        case 13:
                            field13 = f_2.I(parcel, header);
                            break;
                        case 14:
                            field14 = f_2.j(parcel, header);
                            break;
                        case 15:
                            field15 = f_2.f(parcel, header);
                            break;
                        case 16:
                            field16 = f_2.j(parcel, header);
                            break;
                        case 17:
                            field17 = f_2.D(parcel, header);
                            break;
                        case 18:
                            field18 = (zzz) f_2.i(parcel, header, zzz.CREATOR);
                            break;
                        case 19:
                            // A zero size stores null; any other size is passed to f_2.V with 4,
                            // then one int is read with Parcel.readInt and boxed.
                            int size = f_2.L(parcel, header);
                            if (size != 0) {
                                f_2.V(parcel, size, 4);
                                field19 = Integer.valueOf(parcel.readInt());
                                // Both branches end in break, so neither falls through into the
                                // default call.
                                break;
                            } else {
                                field19 = null;
                                break;
                            }
                        default:
                            f_2.R(parcel, header);
                            break;
                    }
                }
                f_2.o(parcel, end);
                // Eighteen arguments in id order 2 to 19, with the list at position 7, the byte
                // array at 14, the nested zzz at 17 and the nullable Integer last.
                return new CastDevice(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19);
            }
        }
    }

    /**
     * Allocates a typed array of length i for the same class the matching createFromParcel branch
     * builds. Java fills its elements with null, and a negative i throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // Case numbers mirror createFromParcel one for one; for example, type 14 builds
        // MediaQueueData objects and MediaQueueData arrays.
        switch (type) {
            case 0:
                return new AdBreakClipInfo[i];
            case 1:
                return new CredentialsData[i];
            case 2:
                return new zzat[i];
            case 3:
                return new zzav[i];
            case 4:
                return new AdBreakInfo[i];
            case 5:
                return new zzbu[i];
            case 6:
                return new LaunchOptions[i];
            case 7:
                return new MediaError[i];
            case 8:
                return new MediaInfo[i];
            case 9:
                return new MediaLiveSeekableRange[i];
            case 10:
                return new AdBreakStatus[i];
            case 11:
                return new MediaLoadRequestData[i];
            case 12:
                return new MediaMetadata[i];
            case 13:
                return new MediaQueueContainerMetadata[i];
            case 14:
                return new MediaQueueData[i];
            case 15:
                return new MediaQueueItem[i];
            case 16:
                return new MediaStatus[i];
            case 17:
                return new MediaTrack[i];
            case 18:
                return new ApplicationMetadata[i];
            case 19:
                return new SessionState[i];
            case 20:
                return new TextTrackStyle[i];
            case 21:
                return new VastAdsRequest[i];
            case 22:
                return new VideoInfo[i];
            // Matches the CastDevice fallback in createFromParcel, so out-of-range types stay
            // consistent across both methods.
            default:
                return new CastDevice[i];
        }
    }
}
