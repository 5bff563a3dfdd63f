/*
 * Base for cast media requests that complete as pending results. dispatch first tells the
 * session's request and remote-media listeners that a send is starting, unless the flag is set. It
 * then runs the subclass's execute while holding the session lock, so sends on one session never
 * overlap. A zzao thrown during the send ends the request with a StatusResult carrying status code
 * 2100, and any other exception propagates to the caller.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzao;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import device.RequestCallback;

import io.legado.app.help.IndexedCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseCastRequest extends BasePendingResult {
   public IndexedCallback callback;
   public final boolean notifyListeners;
   public final CastSessionState session;

   @Override
   public final Result createFailedResult(Status status) {
      return new StatusResult(status, 1);
   }

   public abstract void execute() throws zzao;

   /**
    * Creates the callback on first use and returns that same instance afterwards, so every send
    * made by one request reports to a single callback.
    */
   public final RequestCallback getCallback() {
      if (this.callback == null) {
         this.callback = new IndexedCallback(this, 28);
      }

      return this.callback;
   }

   public final void dispatch() {
      // Listeners are notified only when the flag is false, and each subclass in this package
      // passes false.
      if (!this.notifyListeners) {
         for (RequestListener listener : (CopyOnWriteArrayList<RequestListener>) this.session.requestListeners) {
            listener.onRequestSending();
         }

         for (RemoteMediaCallback remoteCallback : (CopyOnWriteArrayList<RemoteMediaCallback>) this.session.remoteCallbacks) {
            remoteCallback.onSendingRemoteMediaRequest();
         }
      }

      try {
         synchronized (this.session.lock) {
            this.execute();
            return;
         }
      } catch (zzao e) {
         // the request could not be sent, so it completes with a failure status
         Status status = new Status(2100, null, null, null);
         this.setResult(new StatusResult(status, 1));
      }
   }

   public BaseCastRequest(CastSessionState session, boolean notifyListeners) {
      super();
      this.session = session;
      this.notifyListeners = notifyListeners;
   }
}
