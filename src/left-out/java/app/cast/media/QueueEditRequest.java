/*
 * Builds and sends a queue edit message over the session channel. Operation 0 inserts the given
 * MediaQueueItem array, and any other operation reorders the given item ids. Both paths take a
 * fresh request id, assemble a JSON object, send it, and then register a ForwardingListener under
 * that id so the reply can reach this request's callback. The payload type must match the
 * operation, or the cast fails with ClassCastException.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.internal.zzao;

import cast.device.ForwardingListener;
import device.MediaSessionChannel;
import device.RequestCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QueueEditRequest extends BaseCastRequest {
   public final int operation;
   public final CastSessionState holder;
   public final Object payload;
   public final int insertBefore;

   @Override
   public final void execute() throws zzao {
      // Only 0 is checked explicitly, so every other value takes the reorder path.
      switch (this.operation) {
         case 0: {
            MediaSessionChannel channel = this.holder.channel;
            RequestCallback callback = this.getCallback();
            MediaQueueItem[] items = (MediaQueueItem[]) this.payload;
            // Empty input is rejected before a request id is taken. This exception is not a zzao,
            // so it leaves dispatch instead of becoming a failure result.
            if (items == null || items.length == 0) {
               throw new IllegalArgumentException("itemsToInsert must not be null or empty.");
            }

            JSONObject request = new JSONObject();
            long requestId = channel.nextRequestId();
            try {
               request.put("requestId", requestId);
               request.put("type", "QUEUE_INSERT");
               request.put("mediaSessionId", channel.mediaSessionId());
               JSONArray itemsJson = new JSONArray();

               for (int i = 0; i < items.length; ++i) {
                  // Each item is serialised by its own v() call at the same index, so the JSON
                  // order matches the array order.
                  itemsJson.put(i, items[i].v());
               }

               request.put("items", itemsJson);
               int insertBefore = this.insertBefore;
               // Zero leaves the field out entirely, while a value such as 7 is sent as
               // "insertBefore":7.
               if (insertBefore != 0) {
                  request.put("insertBefore", insertBefore);
               }

               int sequenceNumber = channel.sequenceNumber;
               // A value of -1 leaves the field out, and any other value, for example 5, is copied
               // as "sequenceNumber":5.
               if (sequenceNumber != -1) {
                  request.put("sequenceNumber", sequenceNumber);
               }
            } catch (JSONException e) {
               // the request is still sent with the fields set so far
            }

            channel.sendRequest(requestId, request.toString());
            // The listener is stored after sending and is keyed by the same request id in the
            // insert map, while reorders use a separate map.
            channel.pendingRequests.put(requestId, new ForwardingListener(channel, callback, 1));
            return;
         }
         default: {
            MediaSessionChannel channel = this.holder.channel;
            RequestCallback callback = this.getCallback();
            int[] itemIds = (int[]) this.payload;
            if (itemIds == null || itemIds.length == 0) {
               throw new IllegalArgumentException("itemIdsToReorder must not be null or empty.");
            }

            JSONObject request = new JSONObject();
            long requestId = channel.nextRequestId();
            try {
               request.put("requestId", requestId);
               request.put("type", "QUEUE_REORDER");
               request.put("mediaSessionId", channel.mediaSessionId());
               JSONArray idsJson = new JSONArray();

               for (int i = 0; i < itemIds.length; ++i) {
                  idsJson.put(i, itemIds[i]);
               }

               request.put("itemIds", idsJson);
               int insertBefore = this.insertBefore;
               if (insertBefore != 0) {
                  request.put("insertBefore", insertBefore);
               }

               int sequenceNumber = channel.sequenceNumber;
               if (sequenceNumber != -1) {
                  request.put("sequenceNumber", sequenceNumber);
               }
            } catch (JSONException e) {
               // the request is still sent with the fields set so far
            }

            channel.sendRequest(requestId, request.toString());
            // Reorder replies are matched through reorderRequests rather than pendingRequests.
            channel.reorderRequests.put(requestId, new ForwardingListener(channel, callback, 1));
            return;
         }
      }
   }

   public QueueEditRequest(CastSessionState holder, Object payload, int insertBefore, int operation) {
      super(holder, false);
      this.operation = operation;
      this.holder = holder;
      this.payload = payload;
      this.insertBefore = insertBefore;
   }
}
