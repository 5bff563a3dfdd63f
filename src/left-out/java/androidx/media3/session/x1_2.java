/*
 * Defers a call to the notification manager, the session implementation or a legacy stub callback;
 * each takes two objects, a third value and a boolean.
 */
package androidx.media3.session;

/* Runnable; field a, set by the constructor used, selects the call run() makes. */
public final class x1_2 implements Runnable {
   /**
    * 0 comes from the notification constructor, 1 from the session constructor and 2 from the
    * legacy callback constructor. run() treats any value besides 0 and 1 as the legacy case.
    */
   public final int a;
   public final Object c;
   public final Object d;
   public final Object e;
   public final boolean b;

 public x1_2(MediaNotificationManager manager, MediaSession session, MediaNotification notification, boolean flag) {
  a = 0;
  c = manager;
  d = session;
  e = notification;
  b = flag; }
 /**
  * The flag comes before the controller here and is forwarded third, after the items.
  */
 public x1_2(MediaSessionLegacyStub$1 callback, MediaSession.MediaItemsWithStartPosition items, boolean flag, MediaSession.ControllerInfo controller) {
  a = 2;
  c = callback;
  d = items;
  b = flag;
  e = controller; }
 /**
  * The boolean is stored before the controller and task, and run() passes it second to i, after
  * the session.
  */
 public x1_2(MediaSessionImpl impl, boolean flag, MediaSession.ControllerInfo controller, Runnable task) {
  a = 1;
  c = impl;
  b = flag;
  d = controller;
  e = task; }

 @Override
 public final void run() { switch (a) {
  case 0: MediaNotificationManager.c((MediaNotificationManager) c, (MediaSession) d, (MediaNotification) e, b);
  break;
  case 1: MediaSessionImpl.i((MediaSessionImpl) c, b, (MediaSession.ControllerInfo) d, (Runnable) e);
  break;
  default: MediaSessionLegacyStub$1.a((MediaSessionLegacyStub$1) c, (MediaSession.MediaItemsWithStartPosition) d, b, (MediaSession.ControllerInfo) e); } }

}
