package androidx.media3.session;

import androidx.media3.common.MediaItem;

/* Session task on one media item; field a selects the stub call. */
public final class x2_2 implements MediaSessionStub.SessionTask {
   /**
    * Selector: 0 picks q0, 1 picks m0, any other value picks D0.
    */
   public final int a;
   public final MediaItem b;

 public x2_2(MediaItem item, int kind) {
  a = kind;
  b = item; }

 @Override
 public final Object run(MediaSessionImpl impl, MediaSession.ControllerInfo controller, int seq) { switch (a) {
  case 0: return MediaSessionStub.q0(b, impl, controller, seq);
  case 1: return MediaSessionStub.m0(b, impl, controller, seq);
  // All branches return the stub's result unchanged for the session to handle.
  default: return MediaSessionStub.D0(b, impl, controller, seq); } }

}
