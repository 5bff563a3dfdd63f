/*
 * Carries an int index and a long position together with one target object, and forwards the pair
 * through whichever of three call shapes is used: a player task, a session task that returns a
 * result, or a remote session task.
 */
package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

/* Holds an index and a position; each run() casts the held object for its own call. */
public final class x0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask, MediaSessionStub.ControllerPlayerTask {
   /**
    * Its runtime type decides which run() can succeed: the stub for the player task, a list for
    * the session task, or the controller for the remote task.
    */
   public final Object c;
   public final int a;
   public final long b;

 public x0_2(int index, long position, Object target) {
  c = target;
  a = index;
  b = position; }

 /**
  * Index and position go out before the wrapper and controller, in that order.
  */
 @Override
 public void run(PlayerWrapper wrapper, MediaSession.ControllerInfo controller) { MediaSessionStub.w0((MediaSessionStub) c, a, b, wrapper, controller); }

 @Override
 public Object run(MediaSessionImpl impl, MediaSession.ControllerInfo controller, int seq) { return MediaSessionStub.T0((List) c, a, b, impl, controller, seq); }

 @Override
 public void run(IMediaSession session, int seq) throws RemoteException { MediaControllerImplBase.w0((MediaControllerImplBase) c, a, b, session, seq); }

}
