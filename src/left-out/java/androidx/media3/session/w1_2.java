/*
 * Queues one of three deferred calls, each carrying an int and three objects, to run later as a
 * Runnable.
 */
package androidx.media3.session;

import java.util.List;

/* Runnable; field a selects which call run() makes with the held values. */
public final class w1_2 implements Runnable {
   /**
    * Taken from the caller of the general constructor, or fixed at 2 by the task constructor; 0
    * reaches the notification manager, 1 the legacy stub callback, and anything else c1.
    */
   public final int a;
   public final Object c;
   public final int b;
   public final Object d;
   public final Object e;

 /**
  * Argument order differs from field order: value goes to b and the three objects go to c, d and
  * e.
  */
 public w1_2(int value, int kind, Object first, Object second, Object third) {
  a = kind;
  c = first;
  b = value;
  d = second;
  e = third; }

 /**
  * run() passes these back as task, session, controller and then the int.
  */
 public w1_2(MediaSessionStub.SessionTask task, MediaSessionImpl impl, MediaSession.ControllerInfo controller, int value) {
  a = 2;
  c = task;
  d = impl;
  e = controller;
  b = value; }

 @Override
 public final void run() { switch (a) {
  case 0: MediaNotificationManager.a((MediaNotificationManager) c, b, (MediaSession) d, (MediaNotification) e);
  break;
  case 1: MediaSessionLegacyStub$2.a((MediaSessionLegacyStub$2) c, b, (List) d, (MediaSession.ControllerInfo) e);
  break;
  default: MediaSessionStub.c1((MediaSessionStub.SessionTask) c, (MediaSessionImpl) d, (MediaSession.ControllerInfo) e, b); } }

}
