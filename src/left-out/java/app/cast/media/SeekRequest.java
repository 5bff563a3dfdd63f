/*
 * Sends a media command that targets a queue item and a position, through the session channel,
 * using the request's shared callback.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzao;

import device.MediaSessionChannel;
import device.RequestCallback;

public final class SeekRequest extends BaseCastRequest {
   public final int itemId;
   public final long position;
   public final CastSessionState holder;

   @Override
   public final void execute() throws zzao {
      MediaSessionChannel channel = this.holder.channel;
      RequestCallback callback = this.getCallback();
      // Passes null where PlayerCommandRequest passes its mode.
      channel.sendMediaCommand(callback, this.itemId, this.position, 0, null);
   }

   public SeekRequest(CastSessionState holder, int itemId, long position) {
      super(holder, false);
      this.holder = holder;
      this.itemId = itemId;
      this.position = position;
   }
}
