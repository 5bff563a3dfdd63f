/*
 * Gives the a2_2 type a name in this package without adding any members.
 */
package app.analytics.bridge;

import com.google.android.gms.measurement.internal.a2_2;

public interface AnalyticsEventListener extends a2_2
{
}
