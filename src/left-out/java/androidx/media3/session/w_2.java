/*
 * Holds a target, a payload object and a boolean so that one call can be deferred either on the
 * legacy stub with a controller, or on a remote session with a sequence number.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;

import java.util.List;

/* Remote task with a payload and a flag; field a selects the controller call. */
public final class w_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
   /**
    * Only the remote run() reads this: 0 sends a media item to S0, 1 sends audio attributes to T,
    * and other values send a list to o0. The legacy run() ignores it.
    */
   public final int a;
   public final Object b;
   public final Object d;
   public final boolean c;

 /**
  * Flag and payload arrive in the opposite order to the fields: the payload lands in d and the
  * flag in c.
  */
 public w_2(int kind, Object target, boolean flag, Object payload) {
  a = kind;
  b = target;
  d = payload;
  c = flag; }

 /**
  * Always treats the payload as a MediaItem and the target as the legacy stub.
  */
 @Override
 public void run(MediaSession.ControllerInfo controller) { MediaSessionLegacyStub.x((MediaSessionLegacyStub) b, (MediaItem) d, c, controller); }

 @Override
 public void run(IMediaSession session, int seq) throws RemoteException { switch (a) {
  case 0: MediaControllerImplBase.S0((MediaControllerImplBase) b, (MediaItem) d, c, session, seq);
  break;
  case 1: MediaControllerImplBase.T((MediaControllerImplBase) b, (AudioAttributes) d, c, session, seq);
  break;
  default: MediaControllerImplBase.o0((MediaControllerImplBase) b, (List) d, c, session, seq); } }

}
