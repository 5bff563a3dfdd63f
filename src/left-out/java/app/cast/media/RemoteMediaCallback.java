/*
 * Defines hooks for playback status, media errors, metadata, ad breaks, preload and many kinds of
 * queue change. Every method has an empty body and the class is abstract, so a listener subclasses
 * it and overrides only the events it needs, and a caller can invoke any hook whether or not it
 * was overridden.
 */
package app.cast.media;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

public abstract class RemoteMediaCallback {
    public void onPlaybackStatusChanged(@NonNull String str, long j, int i, long j2, long j3) {
    }


    public void onMediaError(@NonNull MediaError mediaError) {
    }

    public void onItemsRemoved(@NonNull int[] iArr) {
    }

    public void onItemsInserted(@NonNull MediaQueueItem[] mediaQueueItemArr) {
    }

    public void onItemsDeleted(@NonNull int[] iArr) {
    }

    public void onAdBreakStatusUpdated() {
    }

    public void onStatusUpdated() {
    }

    public void onMetadataUpdated() {
    }


    public void onQueueStatusUpdated() {
    }

    public void onPreloadStatusUpdated() {
    }


    public void onSendingRemoteMediaRequest() {
    }


    public void onItemsUpdated(@NonNull int[] iArr, int i) {
    }

    public void onQueueChanged(@NonNull List list, @NonNull List list2, int i) {
    }

    public void onItemsReordered(@NonNull int[] iArr) {
    }

    public void onQueueReloaded() {
    }
}
