/*
 * Runnable that carries a long value and a target, and by kind hands the value to one action. Kind
 * 0 may reshow a PostImageExtractor popup, kinds 1 and 2 pass the value to static media helpers,
 * and kind 3 formats it as a date inside an error message. Any other kind, including the ArrayList
 * constructor's 4, passes it with the list to N.Ml5G_GLY.
 */
package app.core;

import J.N;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import dates.DateFormatter;

import java.util.ArrayList;

public final class DeferredDispatchTask implements Runnable {
    public final int kind;
    public final long value;
    public final Object target;

    public DeferredDispatchTask(long value, ArrayList target) {
        this.kind = 4;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                long value = this.value;
                PostImageExtractor postImageExtractor = (PostImageExtractor) target;
                // Kind 0 reshows the popup only if attempts remain, the popup is hidden, and
                // requestTime still equals the captured value. Once requestTime changes, this
                // older task does nothing.
                if (postImageExtractor.attemptCount < postImageExtractor.maxAttempts && postImageExtractor.requestTime == value && !postImageExtractor.popup.isShowing()) {
                    postImageExtractor.showWindow(true);
                }
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) target, this.value);
                break;
            case 2:
                PreloadMediaSource.e((PreloadMediaSource) target, this.value);
                break;
            case 3:
                com.google.android.material.datepicker.i_2 dateCallback = (com.google.android.material.datepicker.i_2) target;
                String dateText = DateFormatter.format(this.value);
                // Spaces in the date become char 160, the no-break space, so the date is not
                // wrapped across lines.
                dateCallback.a.setError(String.format(dateCallback.e, dateText.replace(' ', (char) 160)));
                dateCallback.a();
                break;
            default:
                ArrayList arrayList = (ArrayList) target;
                N.Ml5G_GLY(this.value, arrayList);
                break;
        }
    }

    public DeferredDispatchTask(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
