/*
 * Defers one controller call with two int arguments until a session binder and sequence number are
 * supplied, choosing the static target by kind.
 */
package androidx.media3.session;

import android.os.RemoteException;

/* Remote session task; field a selects which controller call run() forwards to. */
public final class u implements MediaControllerImplBase.RemoteSessionTask {
   /**
    * 0 calls A, 1 calls y0, and any other value calls n0; all three receive b, c and d in that
    * order.
    */
   public final int a;
   public final MediaControllerImplBase b;
   public final int c;
   public final int d;

 public u(MediaControllerImplBase controller, int first, int second, int kind) {
  a = kind;
  b = controller;
  c = first;
  d = second; }

 @Override
 public final void run(IMediaSession session, int seq) throws RemoteException { switch (a) {
  case 0: MediaControllerImplBase.A(b, c, d, session, seq);
  break;
  case 1: MediaControllerImplBase.y0(b, c, d, session, seq);
  break;
  default: MediaControllerImplBase.n0(b, c, d, session, seq); } }

}
