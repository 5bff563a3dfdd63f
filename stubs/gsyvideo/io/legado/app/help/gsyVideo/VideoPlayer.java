// Stand-in for the app's video player view, a subclass of GSYVideoPlayer's StandardGSYVideoPlayer
// (com.shuyu.gsyvideoplayer) with a DanmakuFlameMaster comment layer; neither library is served by
// any registry here. It plays through Android's MediaPlayer on a SurfaceView under a plain control
// bar (title, 选集, the danmaku switch, lock, 全屏), with only the members the app calls.
package io.legado.app.help.gsyVideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.HashMap;

import app.ui.video.DanmakuToggleTask;
import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    public DanmakuView danmakuView;
    public TextView danmakuSwitchText;
    public final TextView titleText;
    public final TextView switchVideoButton;
    public final TextView lockButton;
    public final TextView fullscreenButton;
    /** Runs once when the video set up last is prepared and playing. */
    public Runnable pendingTask;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private SurfaceHolder surface;
    private boolean lockCurScreen;
    private int videoWidth;
    private int videoHeight;
    private int normalHeight;
    private boolean full;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        danmakuView = new DanmakuView(context);
        addView(danmakuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x99000000);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        titleText = barText(bar, "");
        ((LinearLayout.LayoutParams) titleText.getLayoutParams()).weight = 1;
        switchVideoButton = barText(bar, "选集");
        danmakuSwitchText = barText(bar, "开弹幕");
        lockButton = barText(bar, "锁定");
        fullscreenButton = barText(bar, "全屏");
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mediaPlayer.setOnPreparedListener(mp -> {
            if (mp.getVideoWidth() > 0 && mp.getVideoHeight() > 0) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
            mp.start();
            post(new DanmakuToggleTask(this, 0));
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            titleText.setText("播放失败");
            return true;
        });
    }

    private TextView barText(LinearLayout bar, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 16, 24, 16);
        bar.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Plays [url] (a local path or an http address) from its start under [title]. */
    public void setUpAndPlay(String url, String title) {
        titleText.setText(title);
        videoWidth = 0;
        videoHeight = 0;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
            readVideoSize(url);
            if (surface != null) mediaPlayer.setDisplay(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            titleText.setText("播放失败");
        }
    }

    /** The size the file or stream names; the player's own, once prepared, takes its place. */
    private void readVideoSize(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) retriever.setDataSource(url, new HashMap<>());
            else retriever.setDataSource(url);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (w != null && h != null) {
                videoWidth = Integer.parseInt(w);
                videoHeight = Integer.parseInt(h);
            }
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void release() {
        mediaPlayer.release();
    }

    public static void runPendingTask(VideoPlayer player) {
        Runnable task = player.pendingTask;
        player.pendingTask = null;
        if (task != null) task.run();
    }

    public VideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean getLockCurScreen() {
        return lockCurScreen;
    }

    /** Locks or unlocks the controls: a locked player takes no taps but on its lock button. */
    public void lockTouchLogic() {
        lockCurScreen = !lockCurScreen;
        lockButton.setText(lockCurScreen ? "解锁" : "锁定");
        switchVideoButton.setEnabled(!lockCurScreen);
        danmakuSwitchText.setEnabled(!lockCurScreen);
        fullscreenButton.setEnabled(!lockCurScreen);
    }

    public int getCurrentVideoWidth() {
        return videoWidth;
    }

    public int getCurrentVideoHeight() {
        return videoHeight;
    }

    /** In full screen a new height is kept for when it leaves; it fills its parent till then. */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (full) {
            normalHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        super.setLayoutParams(params);
    }

    /** Fills its parent and hides the system bars. */
    public void startWindowFullscreen(Activity activity) {
        ViewGroup.LayoutParams params = getLayoutParams();
        full = true;
        setLayoutParams(params);
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .hide(WindowInsetsCompat.Type.systemBars());
    }

    /** Takes back the height it had before full screen and shows the system bars. */
    public void backFromFull(Context context) {
        ViewGroup.LayoutParams params = getLayoutParams();
        full = false;
        params.height = normalHeight;
        setLayoutParams(params);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                    .show(WindowInsetsCompat.Type.systemBars());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        mediaPlayer.setDisplay(null);
    }
}
