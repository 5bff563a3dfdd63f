/*
 * Runnable holding one target and a kind that picks, in run, the deferred action to take on that
 * target. Kinds 0 to 2 serve the completion and diagnostic popups, 22 runs one task from a
 * PriorityTaskQueue, 25 acts on a LyricViewX, and 27 applies a PendingUpdate. The other kinds hand
 * the target to a static method or callback from a camera, Compose, media, Room, webkit, utility
 * or Material class. A target of the wrong type for its kind throws ClassCastException only when
 * run executes.
 */
package app.core;

import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebViewCompat;

import cn.hutool.core.date.SystemClock;
import cn.hutool.core.text.csv.CsvReader;

import com.dirror.lyricviewx.LyricViewX;
import com.google.android.material.button.MaterialButton;
import com.google.common.util.concurrent.k0_2;

import io.github.rosemoe.sora.widget.CodeEditor;

import java.util.ArrayDeque;

import org.chromium.base.TraceEvent;

import task.PriorityTaskQueue;

import text.TextPosition;

import view.PendingUpdate;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Kind and target are only stored here; nothing checks that they match until run casts the
     * target.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SearchThread searchThread = (SearchThread) this.target;
                PostImageExtractor postImageExtractor = searchThread.host;
                // Kind 0 is queued at the end of SearchThread.run. It clears the extractor's
                // loading flag and hides the progress bar (8 is View.GONE).
                postImageExtractor.loading = false;
                ((ProgressBar) postImageExtractor.layout.progress).setVisibility(8);
                break;
            case 1:
                SectionContent sectionContent = (SectionContent) this.target;
                CodeEditor codeEditor = sectionContent.editor;
                TextPosition position = sectionContent.position;
                PopupWindow popupWindow = sectionContent.popup;
                // Kind 1 refreshes only when a position is set. A popup that is already showing is
                // left as it is while panel.hovered is true, so its content is not swapped under
                // the pointer.
                if (!popupWindow.isShowing()) {
                    if (position != null) {
                        codeEditor.getDiagnostics();
                        sectionContent.updateWindow();
                    }
                } else if (!sectionContent.panel.hovered && position != null) {
                    codeEditor.getDiagnostics();
                    sectionContent.updateWindow();
                }
                break;
            case 2:
                ((EditorPopup) this.target).refresh();
                break;
            case 3:
                Camera2CameraControl.d((Camera2CameraControl) this.target);
                break;
            case 4:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                break;
            case 5:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.target).onConfigureAvailable();
                break;
            case 6:
                DeferrableSurfaces.b((k0_2) this.target);
                break;
            case 7:
                Futures.g((CallbackToFutureAdapter.Completer) this.target);
                break;
            case 8:
                DualSurfaceProcessor.d((DualSurfaceProcessor) this.target);
                break;
            case 9:
                DualSurfaceProcessorNode.a((DualSurfaceProcessorNode) this.target);
                break;
            case 10:
                ProcessCameraProvider.b((ProcessCameraProvider) this.target);
                break;
            case 11:
                SilentAudioStream.a((AudioStream.AudioStreamCallback) this.target);
                break;
            case 12:
                RippleHostView.a((RippleHostView) this.target);
                break;
            case 13:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.target);
                break;
            case 14:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.target);
                break;
            case 15:
                Carousel.a((Carousel) this.target);
                break;
            case 16:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) this.target);
                break;
            case 17:
                SsMediaSource.a((SsMediaSource) this.target);
                break;
            case 18:
                AdsMediaSource.d((AdsMediaSource) this.target);
                break;
            case 19:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.target);
                break;
            case 20:
                SwipeRefreshLayout.a((SwipeRefreshLayout) this.target);
                break;
            case 21:
                WebViewCompat.a((WebViewCompat.WebViewStartUpCallback) this.target);
                break;
            case 22:
                PriorityTaskQueue taskQueue = (PriorityTaskQueue) this.target;
                // Kind 22 runs one task inside a trace section named by the queue.
                // Try-with-resources closes the TraceEvent on every exit, including the early
                // return.
                try (TraceEvent traceEvent = TraceEvent.a(taskQueue.traceName)) {
                    Runnable runnable;
                    // Only the null check and the poll hold the lock; the task itself runs outside
                    // it, so other threads can use the queue meanwhile.
                    synchronized (taskQueue.lock) {
                        ArrayDeque tasks = taskQueue.tasks;
                        // A null deque ends the task before any priority change or run.
                        if (tasks == null) {
                            return;
                        }
                        runnable = (Runnable) tasks.poll();
                    }
                    // Map the queue's priority level to a thread priority before running the task.
                    int priority = taskQueue.priority;
                    // Android thread priorities are nice values, where lower means more favoured.
                    // Levels 0 and 1 get 10 (background), 2 and 3 get 0 (default), and 4 and 5 get
                    // -1. Any other level keeps the thread's current priority, which may be one
                    // set for an earlier task.
                    if (priority == 0 || priority == 1) {
                        android.os.Process.setThreadPriority(10);
                    } else if (priority == 2 || priority == 3) {
                        android.os.Process.setThreadPriority(0);
                    } else if (priority == 4 || priority == 5) {
                        android.os.Process.setThreadPriority(-1);
                    }
                    runnable.run();
                }
                break;
            case 23:
                SystemClock.a((SystemClock) this.target);
                break;
            case 24:
                CsvReader.j((CsvReader) this.target);
                break;
            case 25:
                LyricViewX lyricViewX = (LyricViewX) this.target;
                int value = LyricViewX.V;
                // Kind 25 acts only when d() is true and O is set. It resets O before calling i,
                // so a repeat run does nothing until O is set again.
                if (lyricViewX.d() && lyricViewX.O) {
                    lyricViewX.O = false;
                    lyricViewX.i(lyricViewX.N, lyricViewX.v);
                    break;
                }
                break;
            case 26:
                MaterialButton.a((MaterialButton) this.target);
                break;
            case 27:
                ((PendingUpdate) this.target).apply(true);
                break;
            case 28:
                com.google.android.material.slider.f_2 slider = (com.google.android.material.slider.f_2) this.target;
                slider.setActiveThumbIndex(-1);
                // invalidate follows the index change so the slider redraws with the new index.
                slider.invalidate();
                break;
            default:
                ((com.google.android.material.textfield.c) this.target).s(true);
                break;
        }
    }
}
