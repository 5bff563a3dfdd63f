package androidx.media3.session;

import java.util.List;

/* Session task on a list; field a selects the stub call. */
public final class y2_2 implements MediaSessionStub.SessionTask {
   /**
    * Selector: 0 picks i0, any other value picks r0.
    */
   public final int a;
   public final List b;

 /**
  * The list is stored as given, so later changes to it are seen by run.
  */
 public y2_2(int kind, com.google.common.collect.o2_2 items) {
  a = kind;
  b = items; }

 @Override
 public final Object run(MediaSessionImpl impl, MediaSession.ControllerInfo controller, int seq) { switch (a) {
  case 0: return MediaSessionStub.i0(b, impl, controller, seq);
  default: return MediaSessionStub.r0(b, impl, controller, seq); } }

}
