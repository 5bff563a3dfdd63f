/*
 * Sends one media command carrying the stored mode through the session channel, reporting to the
 * request's shared callback.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzao;

import device.MediaSessionChannel;
import device.RequestCallback;

public final class PlayerCommandRequest extends BaseCastRequest {
   public final CastSessionState holder;
   public final int mode;

   @Override
   public final void execute() throws zzao {
      MediaSessionChannel channel = this.holder.channel;
      RequestCallback callback = this.getCallback();
      // Item 0 and position -1 go with the mode here, whereas SeekRequest passes a real item and
      // position.
      channel.sendMediaCommand(callback, 0, -1L, 0, this.mode);
   }

   public PlayerCommandRequest(CastSessionState holder, int mode) {
      super(holder, false);
      this.holder = holder;
      this.mode = mode;
   }
}
