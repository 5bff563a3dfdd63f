package app.cast.media;

/**
 * Receives progress notifications for the current media.
 */
public interface ProgressListener {

    /**
     * Called with the current progress and the duration of the current media.
     *
     * @param progressMs the current progress of the media
     * @param durationMs duration of the current media
     */
    void onProgressUpdated(long progressMs, long durationMs);
}
