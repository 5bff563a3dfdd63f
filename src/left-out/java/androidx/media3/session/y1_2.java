/*
 * Defers one of three calls that take four objects and a flag: a notification manager update, a
 * session callback that applies items with a start position, or a session service handling a
 * controller's connection request.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.session.legacy.MediaSessionManager;

/* Runnable; field a selects which call run() makes with the held values. */
public final class y1_2 implements Runnable {
   /**
    * Fixed at 1 by the callback constructor; the general constructor takes it from the caller,
    * where 0 targets the notification manager and any value other than 0 or 1 targets the service
    * stub.
    */
   public final int a;
   public final Object c;
   public final Object d;
   public final boolean b;
   public final Object e;
   public final Object g;

 public y1_2(MediaSessionImpl$1 callback, MediaSession.MediaItemsWithStartPosition items, boolean flag, MediaSession.ControllerInfo controller, Player.Commands commands) {
  a = 1;
  c = callback;
  d = items;
  b = flag;
  e = controller;
  g = commands; }

 /**
  * Objects land in c, d, e and g in argument order; the flag is stored in b and passed last by
  * every case of run().
  */
 public y1_2(Object first, Object second, Object third, Object fourth, boolean flag, int kind) {
  a = kind;
  c = first;
  d = second;
  e = third;
  g = fourth;
  b = flag; }

 @Override
 public final void run() { switch (a) {
  // This case expects e to hold an o2_2 collection and g a v0_2 instance, besides the manager and
  // session.
  case 0: MediaNotificationManager.f((MediaNotificationManager) c, (MediaSession) d, (com.google.common.collect.o2_2) e, (v0_2) g, b);
  break;
  case 1: MediaSessionImpl$1.a((MediaSessionImpl$1) c, (MediaSession.MediaItemsWithStartPosition) d, b, (MediaSession.ControllerInfo) e, (Player.Commands) g);
  return;
  default: MediaSessionService.MediaSessionServiceStub.d((MediaSessionService.MediaSessionServiceStub) c, (IMediaController) d, (MediaSessionManager.RemoteUserInfo) e, (ConnectionRequest) g, b); } }

}
