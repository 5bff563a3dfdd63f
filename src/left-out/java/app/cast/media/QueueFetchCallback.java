/*
 * Handles completion of a MediaQueueManager's two queue fetches: type 0 for the fetch of queue
 * item ids, any other type for the fetch of the items. Both paths log a failing status, clear the
 * owner's matching pending-fetch field and, if requests are still queued, schedule the owner's
 * runnable again. State lives entirely on the owner.
 */
package app.cast.media;

import android.os.Handler;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class QueueFetchCallback implements ResultCallback {
    public final int type;
    public final MediaQueueManager owner;


    public QueueFetchCallback(MediaQueueManager mediaQueueManager, int i) {
        type = i;
        owner = mediaQueueManager;
    }


    @Override
    public final void onResult(Result result) {
        switch (type) {
            case 0:
                Status status = ((MediaResult) result).getStatus();
                int statusCode = status.a;
                MediaQueueManager mediaQueueManager = owner;
                // Only a nonzero value is logged; the rest of the method runs on failure too, so a
                // failed fetch still clears its pending field.
                if (statusCode != 0) {
                    mediaQueueManager.logger.error("Error fetching queue item ids, statusCode=" + statusCode + ", statusMessage=" + status.b);
                }
                mediaQueueManager.pendingIdsFetch = null;
                if (!mediaQueueManager.pendingRequests.isEmpty()) {
                    Handler handler = mediaQueueManager.handler;
                    QueueFetchRunnable runnable = mediaQueueManager.runnable;
                    // Removing any posted copy first keeps at most one queued, so back-to-back
                    // results push the next run 500 ms out instead of stacking runs.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500L);
                    return;
                }
                return;
            // Every type other than 0 lands here; it mirrors case 0 but clears pendingItemsFetch.
            default:
                Status status2 = ((MediaResult) result).getStatus();
                int statusCode2 = status2.a;
                MediaQueueManager mediaQueueManager2 = owner;
                if (statusCode2 != 0) {
                    mediaQueueManager2.logger.error("Error fetching queue items, statusCode=" + statusCode2 + ", statusMessage=" + status2.b);
                }
                mediaQueueManager2.pendingItemsFetch = null;
                if (!mediaQueueManager2.pendingRequests.isEmpty()) {
                    Handler handler2 = mediaQueueManager2.handler;
                    QueueFetchRunnable runnable2 = mediaQueueManager2.runnable;
                    handler2.removeCallbacks(runnable2);
                    handler2.postDelayed(runnable2, 500L);
                    return;
                }
                return;
        }
    }
}
