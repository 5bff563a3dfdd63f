/*
 * Asks a notification action factory for the pending intent of a media action, using the fixed
 * long command value 3 and the given session.
 */
package androidx.media3.session;

import android.app.PendingIntent;

public abstract class v1_2 {
   public static PendingIntent a(MediaNotification.ActionFactory factory, MediaSession session) {
      return factory.createMediaActionPendingIntent(session, 3L);
   }
}
