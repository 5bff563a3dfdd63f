/*
 * Rebuilds one of six Cast and performance types from a Parcel, chosen by the int given to the
 * constructor, and newArray uses the same mapping to make typed arrays. Each field-based case
 * reads a run of int headers, takes the low 16 bits of each as a field id, stores the value for
 * known ids and passes other headers to f_2.R. PerfSession instead reads the parcel through its
 * own constructor. Fields whose id never appears keep their zero, false or null default.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.f_2;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.cast.internal.zzz;
import com.google.android.gms.cast.zzav;
import com.google.firebase.perf.session.PerfSession;

public final class MediaParcelCreator implements Parcelable.Creator {

    public final int type;


    public MediaParcelCreator(int type) {
        this.type = type;
    }


    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This mapping must stay in step with newArray: 0 ImageHints, 1 NotificationAction, 2
        // PerfSession, 3 zzz, 4 zzab, and any other value, negative included, zza.
        switch (type) {
            case 0:
                // The value returned here bounds the read loop, which runs only while the parcel
                // position is below it, and the same value goes to f_2.o once the loop ends.
                int hintsEnd = f_2.S(parcel);
                // A parcel without id 3 leaves this at 0, so ImageHints gets 0 as its second
                // argument.
                int hintsField2 = 0;
                int hintsField3 = 0;
                int hintsField4 = 0;
                while (parcel.dataPosition() < hintsEnd) {
                    int hintsHeader = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as the field id; a
                    // header of 0x00080002, for example, gives id 2.
                    char hintsId = (char) hintsHeader;
                    if (hintsId != 2) {
                        if (hintsId != 3) {
                            if (hintsId != 4) {
                                // Ids other than 2, 3 and 4 go to f_2.R with the full header, and
                                // the loop goes on from wherever that call leaves the position.
                                f_2.R(parcel, hintsHeader);
                            } else {
                                hintsField4 = f_2.I(parcel, hintsHeader);
                            }
                        } else {
                            hintsField3 = f_2.I(parcel, hintsHeader);
                        }
                    } else {
                        hintsField2 = f_2.I(parcel, hintsHeader);
                    }
                }
                f_2.o(parcel, hintsEnd);
                return new ImageHints(hintsField2, hintsField3, hintsField4);
            // Ids 2 and 4 are read by f_2.j and id 3 by f_2.I; an absent string stays null, so the
            // action can be built with a null first or third argument.
            case 1:
                int actionEnd = f_2.S(parcel);
                String actionField2 = null;
                String actionField4 = null;
                int actionField3 = 0;
                while (parcel.dataPosition() < actionEnd) {
                    int actionHeader = parcel.readInt();
                    char actionId = (char) actionHeader;
                    if (actionId != 2) {
                        if (actionId != 3) {
                            if (actionId != 4) {
                                f_2.R(parcel, actionHeader);
                            } else {
                                actionField4 = f_2.j(parcel, actionHeader);
                            }
                        } else {
                            actionField3 = f_2.I(parcel, actionHeader);
                        }
                    } else {
                        actionField2 = f_2.j(parcel, actionHeader);
                    }
                }
                f_2.o(parcel, actionEnd);
                return new NotificationAction(actionField2, actionField3, actionField4);
            case 2:
                // This case takes no loop bound because the constructor does its own reading.
                return new PerfSession(parcel);
            case 3:
                // Same header loop, but ids 3 and 4 are read by f_2.D into booleans that default
                // to false, and id 2 by f_2.I.
                int flagsEnd = f_2.S(parcel);
                int flagsField2 = 0;
                boolean flagsField3 = false;
                boolean flagsField4 = false;
                while (parcel.dataPosition() < flagsEnd) {
                    int flagsHeader = parcel.readInt();
                    char flagsId = (char) flagsHeader;
                    if (flagsId != 2) {
                        if (flagsId != 3) {
                            if (flagsId != 4) {
                                f_2.R(parcel, flagsHeader);
                            } else {
                                flagsField4 = f_2.D(parcel, flagsHeader);
                            }
                        } else {
                            flagsField3 = f_2.D(parcel, flagsHeader);
                        }
                    } else {
                        flagsField2 = f_2.I(parcel, flagsHeader);
                    }
                }
                f_2.o(parcel, flagsEnd);
                return new zzz(flagsField2, flagsField3, flagsField4);
            case 4:
                // The widest record, with seven ids from 2 to 8, each starting at a typed default
                // of 0, 0.0, false or null.
                int recordEnd = f_2.S(parcel);
                double recordField2 = 0.0d;
                ApplicationMetadata applicationMetadata = null;
                zzav recordField7 = null;
                boolean recordField3 = false;
                int recordField6 = 0;
                int recordField4 = 0;
                double recordField8 = 0.0d;
                while (parcel.dataPosition() < recordEnd) {
                    int recordHeader = parcel.readInt();
                    // Case order has no effect here because every case breaks; ids outside 2 to 8
                    // fall to the default.
                    switch ((char) recordHeader) {
                        case 4:
                            recordField4 = f_2.I(parcel, recordHeader);
                            break;
                        case 5:
                            // Ids 5 and 7 hold nested parcelables, read by f_2.i with the CREATOR
                            // of their type.
                            applicationMetadata = (ApplicationMetadata) f_2.i(parcel, recordHeader, ApplicationMetadata.CREATOR);
                            break;
                        case 6:
                            recordField6 = f_2.I(parcel, recordHeader);
                            break;
                        case 7:
                            recordField7 = (zzav) f_2.i(parcel, recordHeader, zzav.CREATOR);
                            break;
                        case 8:
                            recordField8 = f_2.F(parcel, recordHeader);
                            break;
                        case 2:
                            recordField2 = f_2.F(parcel, recordHeader);
                            break;
                        case 3:
                            recordField3 = f_2.D(parcel, recordHeader);
                            break;
                        default:
                            f_2.R(parcel, recordHeader);
                            break;
                    }
                }
                f_2.o(parcel, recordEnd);
                // The record is built with no arguments and filled by direct field assignment
                // after the whole loop finishes.
                zzab record = new zzab();
                record.a = recordField2;
                record.b = recordField3;
                record.c = recordField4;
                record.d = applicationMetadata;
                record.e = recordField6;
                record.g = recordField7;
                record.i = recordField8;
                return record;
            // Any type outside 0 to 4 reads a single field, id 2, and passes every other header
            // on; the text stays null when id 2 is absent.
            default:
                int textEnd = f_2.S(parcel);
                String text = null;
                while (parcel.dataPosition() < textEnd) {
                    int textHeader = parcel.readInt();
                    if (((char) textHeader) != 2) {
                        f_2.R(parcel, textHeader);
                    } else {
                        text = f_2.j(parcel, textHeader);
                    }
                }
                f_2.o(parcel, textEnd);
                return new zza(text);
        }
    }

    /**
     * Returns a null-filled array of the class createFromParcel builds for the same type; a
     * negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new ImageHints[size];
            case 1:
                return new NotificationAction[size];
            case 2:
                return new PerfSession[size];
            case 3:
                return new zzz[size];
            case 4:
                return new zzab[size];
            default:
                return new zza[size];
        }
    }
}
