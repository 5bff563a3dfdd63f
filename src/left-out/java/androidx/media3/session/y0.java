/*
 * Stateless object that stands in for many small player and controller actions. One kind code
 * chooses among pause, seeks, stop, prepare and clearing items when the object is applied to a
 * player wrapper. The same code picks targets for the list task, the controller task and the
 * notification id role. The rendered-first-frame callback, the listener event and applying items
 * with a start position ignore the code.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

/* Stateless task; field a selects the player or stub call where a method has several. */
public final class y0 implements ListenerSet.Event, Consumer, MediaSessionImpl.RemoteControllerTask, DefaultMediaNotificationProvider.NotificationIdProvider, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, MediaControllerStub.ControllerTask, MediaSessionStub.MediaItemPlayerTask {
   /**
    * Kind codes share one numbering across roles: 13 selects l0 in the list task, 1 selects the
    * direct rendered-first-frame call in the controller task, 20 selects the provider's own id
    * helper, and most values from 5 to 18 select player actions in accept().
    */
   public final int a;

 public y0(int kind) {
  a = kind; }

 @Override
 public void run(PlayerWrapper wrapper, MediaSession.ControllerInfo controller, List items) { switch (a) {
  case 13: MediaSessionStub.l0(wrapper, controller, items);
  return;
  default: MediaSessionStub.Y0(wrapper, controller, items); } }

 /**
  * Sets the items together with their start index and position in one step through MediaUtils,
  * whatever the kind.
  */
 @Override
 public void run(PlayerWrapper wrapper, MediaSession.MediaItemsWithStartPosition items) { MediaUtils.setMediaItemsWithStartIndexAndPosition(wrapper, items); }

 /**
  * 1 calls onRenderedFirstFrame on the controller directly; any other kind goes through the stub
  * helper Z.
  */
 @Override
 public void run(MediaControllerImplBase controller) { switch (a) {
  case 1: controller.onRenderedFirstFrame();
  return;
  default: MediaControllerStub.Z(controller); } }

 /**
  * Forwards the rendered-first-frame event to the connected controller, tagged with the sequence
  * number.
  */
 @Override
 public void run(MediaSession.ControllerCb callback, int seq) throws RemoteException { callback.onRenderedFirstFrame(seq); }

 @Override
 public void invoke(Object listener) { MediaControllerImplBase.C((Player.Listener) listener); }

 @Override
 public void accept(Object o) {
  // The consumer receives the wrapper as a plain Object, so it is cast once before the switch.
  PlayerWrapper wrapper = (PlayerWrapper) o;
  switch (a) {
  case 5: wrapper.pause();
  break;
  case 6: wrapper.seekToNextMediaItem();
  break;
  case 7: MediaSessionStub.s0(wrapper);
  break;
  case 8: wrapper.seekBack();
  break;
  case 9: wrapper.seekToPrevious();
  break;
  case 10: wrapper.seekToPreviousMediaItem();
  break;
  case 11: wrapper.seekForward();
  break;
  case 12: wrapper.seekToNext();
  break;
  case 14: MediaSessionStub.B0(wrapper);
  break;
  case 16: wrapper.stop();
  break;
  case 17: wrapper.prepare();
  break;
  case 18: MediaSessionStub.P0(wrapper);
  break;
  // Any code not listed above, such as 13, 15 or 19, clears all media items, so a kind meant for
  // another role empties the item list here instead of failing.
  default: wrapper.clearMediaItems(); } }

 /**
  * 20 uses DefaultMediaNotificationProvider.a; every other kind uses the builder's b.
  */
 @Override
 public int getNotificationId(MediaSession session) { switch (a) {
  case 20: return DefaultMediaNotificationProvider.a(session);
  default: return DefaultMediaNotificationProvider.Builder.b(session); } }

}
