/*
 * Wraps one int so it can be passed as a listener event, a player consumer, a controller callback
 * task or a notification id provider. Each role forwards the int to a static helper. Only accept()
 * and the callback run() consult the kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/* Carries one int value; field a selects the call made by accept() and run(). */
public final class v implements Consumer, MediaSessionImpl.RemoteControllerTask, DefaultMediaNotificationProvider.NotificationIdProvider, ListenerSet.Event {
   /**
    * accept() sends 3, 4 and 5 to Z, j0 and E0 and anything else to h0; the callback run() sends 1
    * to s and anything else to c.
    */
   public final int a;
   public final int b;

 public v(int value, int kind) {
  a = kind;
  b = value; }

 /**
  * Ignores the kind: casts the listener to Player.Listener and passes it with the int to F.
  */
 @Override
 public void invoke(Object listener) { MediaControllerImplBase.F(b, (Player.Listener) listener); }

 @Override
 public void accept(Object wrapper) { switch (a) {
  case 3: MediaSessionStub.Z(b, (PlayerWrapper) wrapper);
  break;
  case 4: MediaSessionStub.j0(b, (PlayerWrapper) wrapper);
  break;
  case 5: MediaSessionStub.E0(b, (PlayerWrapper) wrapper);
  break;
  default: MediaSessionStub.h0(b, (PlayerWrapper) wrapper); } }

 /**
  * Derives the id from the held int and the session through the builder's static helper a.
  */
 @Override
 public int getNotificationId(MediaSession session) { return DefaultMediaNotificationProvider.Builder.a(b, session); }

 @Override
 public void run(MediaSession.ControllerCb callback, int seq) { switch (a) {
  case 1: MediaSessionImpl.PlayerListener.s(b, callback, seq);
  break;
  default: MediaSessionImpl.PlayerListener.c(b, callback, seq); } }

}
