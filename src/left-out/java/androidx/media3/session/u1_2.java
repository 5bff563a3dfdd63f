/*
 * Runs one library-session step later, handing it the session, a future and the controller info
 * captured at construction.
 */
package androidx.media3.session;

/* Runnable; field a selects which library session call run() forwards to. */
public final class u1_2 implements Runnable {
   /**
    * 0 forwards to Q; every other value forwards to M, with the same three arguments.
    */
   public final int a;
   public final MediaLibrarySessionImpl b;
   public final com.google.common.util.concurrent.k0_2 c;
   public final MediaSession.ControllerInfo d;

 public u1_2(MediaLibrarySessionImpl impl, com.google.common.util.concurrent.k0_2 future, MediaSession.ControllerInfo controller, int kind) {
  a = kind;
  b = impl;
  c = future;
  d = controller; }

 @Override
 public final void run() { switch (a) {
  case 0: MediaLibrarySessionImpl.Q(b, c, d);
  break;
  default: MediaLibrarySessionImpl.M(b, c, d); } }

}
