/*
 * Packs the arguments of one deferred call so it can run later, either as a library session task
 * or as a remote controller task. Each run() casts the stored objects back to its target's types
 * and adds the sequence number it receives.
 */
package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

/* Library or controller task; field a selects which call run() forwards to. */
public final class t2_2 implements MediaSessionStub.SessionTask, MediaControllerImplBase.RemoteSessionTask {
   /**
    * Only the session-side run() reads this: 0 forwards to I0 and any other value to V0. The
    * controller constructor fixes it at 2, and the remote run() never reads it.
    */
   public final int a;
   public final Object b;
   public final Object e;
   public final int c;
   public final int d;

 public t2_2(MediaControllerImplBase controller, List items, int first, int second) {
  a = 2;
  b = controller;
  e = items;
  c = first;
  d = second; }
 public t2_2(String id, int first, int second, MediaLibraryService.LibraryParams params, int kind) {
  a = kind;
  b = id;
  c = first;
  d = second;
  e = params; }

 /**
  * Casts b to String and e to library params, and narrows the session to MediaLibrarySessionImpl
  * before forwarding; the result is returned unchanged.
  */
 @Override
 public Object run(MediaSessionImpl impl, MediaSession.ControllerInfo controller, int seq) { switch (a) {
  case 0: return MediaSessionStub.I0((String) b, c, d, (MediaLibraryService.LibraryParams) e, (MediaLibrarySessionImpl) impl, controller, seq);
  default: return MediaSessionStub.V0((String) b, c, d, (MediaLibraryService.LibraryParams) e, (MediaLibrarySessionImpl) impl, controller, seq); } }

 @Override
 public void run(IMediaSession session, int seq) throws RemoteException { MediaControllerImplBase.U((MediaControllerImplBase) b, (List) e, c, d, session, seq); }

}
