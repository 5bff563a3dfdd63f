/*
 * Relays request callbacks to an optional delegate and adds side effects on a MediaChannel
 * depending on mode. Updates pass through unchanged in both modes. For results, mode 0 first
 * clears the channel's pendingRequest. When a delegate exists, other modes treat code 2001 as a
 * sign that the local queue may be out of sync with the receiver and notify every registered
 * RemoteMediaCallback before forwarding.
 */
package cast.device;

import app.cast.media.RemoteMediaCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ForwardingListener implements RequestCallback {

    public final int mode;

    public final MediaChannel callbacks;

    public final RequestCallback delegate;

    public ForwardingListener(MediaChannel callbacks, RequestCallback delegate, int mode) {
        this.mode = mode;
        this.callbacks = callbacks;
        this.delegate = delegate;
    }

    @Override
    public final void onUpdate(String name, long requestId, long first, long second) {
        switch (mode) {
            case 0:
                // A null delegate turns the callback into a no-op.
                final RequestCallback listener = this.delegate;
                if (listener != null) {
                    listener.onUpdate(name, requestId, first, second);
                }
                break;
            default:
                RequestCallback listener2 = this.delegate;
                if (listener2 != null) {
                    listener2.onUpdate(name, requestId, first, second);
                }
                break;
        }
    }
    @Override
    public final void onResult(String name, long requestId, int code, Object data, long first, long second) {
        switch (mode) {
            case 0:
                // The field is cleared before forwarding, so the delegate already sees no pending
                // request when its onResult runs.
                this.callbacks.pendingRequest = null;
                RequestCallback listener = this.delegate;
                if (listener != null) {
                    listener.onResult(name, requestId, code, data, first, second);
                }
                break;
            default:
                RequestCallback listener2 = this.delegate;
                if (listener2 != null) {
                    // All of the 2001 handling sits inside the null check, so without a delegate
                    // there is no logging and no queue reload.
                    int resultCode = code;
                    if (code == 2001) {
                        Object[] args = {this.callbacks.localSequenceNumber};
                        ((CastLogger) this.callbacks.logger).formatAndLog("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d", args);
                        // The list is a CopyOnWriteArrayList, so callbacks added or removed during
                        // the loop do not disturb this iteration.
                        for (RemoteMediaCallback remoteMediaCallback : (CopyOnWriteArrayList<RemoteMediaCallback>) this.callbacks.client.mediaClient.callbacks) {
                            remoteMediaCallback.onQueueReloaded();
                        }
                        resultCode = 2001;
                    }
                    this.delegate.onResult(name, requestId, resultCode, data, first, second);
                    break;
                }
                break;
        }
    }
}
