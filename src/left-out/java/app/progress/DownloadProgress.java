/*
 * Progress state for a running download, holding a maximum and a current count with value equality
 * over both fields.
 */
package app.progress;

import androidx.camera.core.processing.util.a_2;

public final class DownloadProgress extends Progress {

    public final int max;
    public final int progress;


    public DownloadProgress(int max, int progress) {
        this.max = max;
        this.progress = progress;
    }


    @Override
    public final boolean equals(Object obj) {
        boolean maxEqual;
        boolean progressEqual;
        // The same instance returns at once; otherwise both fields must match, so (100, 40) equals
        // another (100, 40) but not (100, 41).
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) obj;
        if (max == downloadProgress.max)
            maxEqual = true;
        else
            maxEqual = false;
        if (!maxEqual)
            return false;
        if (progress == downloadProgress.progress)
            progressEqual = true;
        else
            progressEqual = false;
        if (!progressEqual)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31: max 100 and progress 40 give 3140. Overflow
        // wraps silently, and equal objects still hash equally.
        return (max * 31) + progress;
    }

    @Override
    public final String toString() {
        // For max 100 and progress 40 the builder holds Downloading(max=100, progress= before
        // a_2.l receives it with progress and the closing parenthesis.
        StringBuilder sb = new StringBuilder("Downloading(max=");
        sb.append(max);
        sb.append(", progress=");
        return a_2.l(sb, progress, ')');
    }
}
