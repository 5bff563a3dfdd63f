/*
 * Binds a stub and an int index so that one object can serve as a player task, with or without a
 * media item list; the caller supplies the player wrapper and controller later.
 */
package androidx.media3.session;

import java.util.List;

/* Player task; field a selects which stub call each run() forwards to. */
public final class u2_2 implements MediaSessionStub.MediaItemPlayerTask, MediaSessionStub.ControllerPlayerTask {
   /**
    * Both run() methods read this but map it differently: the list form sends 1 to h1, 2 to o0 and
    * others to z0, while the plain form sends 0 to U and others to Y.
    */
   public final int a;
   public final MediaSessionStub b;
   public final int c;

 public u2_2(MediaSessionStub stub, int index, int kind) {
  a = kind;
  b = stub;
  c = index; }

 @Override
 public void run(PlayerWrapper wrapper, MediaSession.ControllerInfo controller, List items) { switch (a) {
  case 1: MediaSessionStub.h1(b, c, wrapper, controller, items);
  break;
  case 2: MediaSessionStub.o0(b, c, wrapper, controller, items);
  break;
  default: MediaSessionStub.z0(b, c, wrapper, controller, items); } }

 @Override
 public void run(PlayerWrapper wrapper, MediaSession.ControllerInfo controller) { switch (a) {
  case 0: MediaSessionStub.U(b, c, wrapper, controller);
  break;
  default: MediaSessionStub.Y(b, c, wrapper, controller); } }

}
