/*
 * Wraps one float for use as a listener event, a controller callback task or a player consumer;
 * only the consumer role consults the kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/* Carries one float value; field a selects the call made by accept(). */
public final class z0_2 implements Consumer, MediaSessionImpl.RemoteControllerTask, ListenerSet.Event {
   /**
    * accept() sends 2 to T and anything else to L0; the other two methods ignore it.
    */
   public final int a;
   public final float b;

 public z0_2(float value, int kind) {
  a = kind;
  b = value; }

 /**
  * Casts the listener to Player.Listener and passes it with the float to i1.
  */
 @Override
 public void invoke(Object listener) { MediaControllerImplBase.i1(b, (Player.Listener) listener); }

 /**
  * Forwards the float, the callback and the sequence number to the player listener helper r.
  */
 @Override
 public void run(MediaSession.ControllerCb callback, int seq) { MediaSessionImpl.PlayerListener.r(b, callback, seq); }

 @Override
 public void accept(Object wrapper) { switch (a) {
  case 2: MediaSessionStub.T(b, (PlayerWrapper) wrapper);
  return;
  default: MediaSessionStub.L0(b, (PlayerWrapper) wrapper); } }

}
