/*
 * LRU cache of queue items keyed by Integer id; with the default entry size of 1, the limit of 20
 * means twenty items before the least recently used is evicted.
 */
package app.cast.media;

import android.util.LruCache;

import com.google.android.gms.cast.MediaQueueItem;

import parcel.creators.DetailRowRecompose;

public final class QueueItemCache extends LruCache {
    public final MediaQueueManager owner;


    public QueueItemCache(MediaQueueManager mediaQueueManager) {
        super(20);
        this.owner = mediaQueueManager;
    }


    @Override
    public final void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        Integer num = (Integer) obj;
        MediaQueueItem mediaQueueItem = (MediaQueueItem) obj2;
        MediaQueueItem mediaQueueItem2 = (MediaQueueItem) obj3;
        // Only evictions to make space have z true; removals and replaced values return here. An
        // evicted id is appended to the owner's queueItemIds.
        if (!z) {
            return;
        }
        DetailRowRecompose.checkNotNull(this.owner.queueItemIds);
        this.owner.queueItemIds.add(num);
    }
}
