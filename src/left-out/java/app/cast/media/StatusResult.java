/*
 * Wraps a Status as a media result. The kind records which creator built it: 0 comes from
 * CastPendingResult and 1 from BaseCastRequest.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements MediaResult {
   public final int kind;
   public final Status status;

   @Override
   public final Status getStatus() {
      // Every kind returns the same stored status.
      switch (this.kind) {
         case 0:
            return this.status;
         case 1:
            return this.status;
         default:
            return this.status;
      }
   }

   public StatusResult(Status status, int kind) {
      this.kind = kind;
      this.status = status;
   }
}
