/*
 * Pending result whose only added behaviour is on failure, where the failed status is wrapped in a
 * StatusResult of kind 0.
 */
package app.cast.media;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class CastPendingResult extends BasePendingResult {
   @Override
   public final Result createFailedResult(Status status) {
      return new StatusResult(status, 0);
   }
}
