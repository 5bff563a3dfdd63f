/*
 * Defers one call whose arguments are two objects and an int, in whichever of six callback shapes
 * the caller needs: a controller callback taking two Player.PositionInfo values, a list call on a
 * remote session, a legacy item task, a custom-command delivery, a future consumer, or a
 * notification change. There is no kind field, so an instance works only through the interface
 * whose casts match what its constructor stored.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.legacy.MediaDescriptionCompat;

import java.util.List;

/* Holds two objects and an int; each interface method forwards them with its own casts. */
public final class v0_2 implements Consumer, MediaSessionImpl.RemoteControllerTask, MediaNotification.Provider.Callback, MediaSessionLegacyStub.SessionTask, MediaControllerStub.ControllerTask, MediaControllerImplBase.RemoteSessionTask {
   public final int a;
   public final Object b;
   public final Object c;

 /**
  * Puts the int first, then a session command and its Bundle; run(MediaControllerImplBase) passes
  * them to S in this order.
  */
 public v0_2(int value, SessionCommand command, Bundle args) {
  a = value;
  b = command;
  c = args; }

 /**
  * This constructor and the next differ only in argument order; both put the first object in b and
  * the other in c.
  */
 public v0_2(Object owner, int value, Object extra) {
  b = owner;
  a = value;
  c = extra; }

 public v0_2(Object owner, Object extra, int value) {
  b = owner;
  c = extra;
  a = value; }

 /**
  * Casts b and c to Player.PositionInfo and passes the int after them.
  */
 @Override
 public void run(MediaSession.ControllerCb callback, int seq) { MediaSessionImpl.PlayerListener.m((Player.PositionInfo) b, (Player.PositionInfo) c, a, callback, seq); }

 @Override
 public void run(IMediaSession session, int seq) throws RemoteException { MediaControllerImplBase.r0((MediaControllerImplBase) b, a, (List) c, session, seq); }

 @Override
 public void run(MediaSession.ControllerInfo controller) { MediaSessionLegacyStub.l((MediaSessionLegacyStub) b, (MediaDescriptionCompat) c, a, controller); }

 @Override
 public void run(MediaControllerImplBase controller) { MediaControllerStub.S(a, (SessionCommand) b, (Bundle) c, controller); }

 /**
  * The future arrives as the argument, so b and c must hold the session implementation and the
  * controller info.
  */
 @Override
 public void accept(Object future) { MediaSessionStub.y0((MediaSessionImpl) b, (MediaSession.ControllerInfo) c, a, (com.google.common.util.concurrent.k0_2) future); }

 /**
  * Unpacks b and c into the manager and the session, then passes the held int between them
  * together with the new notification.
  */
 @Override
 public void onNotificationChanged(MediaNotification notification) {
  MediaNotificationManager manager = (MediaNotificationManager) b;
  MediaSession session = (MediaSession) c;
  MediaNotificationManager.d(manager, a, session, notification); }

}
