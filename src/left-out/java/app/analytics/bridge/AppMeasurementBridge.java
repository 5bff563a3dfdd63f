/*
 * Abstract base that implements o2_2 and adds nothing, so both bridge classes share one supertype.
 */
package app.analytics.bridge;

import com.google.android.gms.measurement.internal.o2_2;

public abstract class AppMeasurementBridge implements o2_2 {
}
