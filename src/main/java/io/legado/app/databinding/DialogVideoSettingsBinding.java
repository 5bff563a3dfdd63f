/*
 * Builds a holder for the dialog_video_settings views. inflate creates the root, attaches it only
 * on request, and hands it to bind. bind finds four check boxes, one LinearLayout and the press
 * speed text by id under a NestedScrollView root. It passes them to the constructor in field
 * order. Callers with an inflated root can call bind directly.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * Binding of dialog_video_settings: the video player's switches (auto play, full-screen bottom progress, mute, start full screen) and the press speed.
 */
public final class DialogVideoSettingsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final CheckBox cbAutoPlay;
    public final CheckBox cbFullBottomProgress;
    public final CheckBox cbMutePlay;
    public final CheckBox cbStartFull;
    /**
     * Typed LinearLayout, not CheckBox: a container found by ct_start_full, separate from the
     * cbStartFull box.
     */
    public final LinearLayout ctStartFull;
    public final TextView tvPressSpeed;

    /**
     * The four CheckBox parameters run cbAutoPlay, cbFullBottomProgress, cbMutePlay, cbStartFull;
     * a swap among them compiles and attaches a box to the wrong field.
     */
    public DialogVideoSettingsBinding(NestedScrollView rootView, CheckBox cbAutoPlay, CheckBox cbFullBottomProgress, CheckBox cbMutePlay, CheckBox cbStartFull, LinearLayout ctStartFull, TextView tvPressSpeed) {
        this.rootView = rootView;
        this.cbAutoPlay = cbAutoPlay;
        this.cbFullBottomProgress = cbFullBottomProgress;
        this.cbMutePlay = cbMutePlay;
        this.cbStartFull = cbStartFull;
        this.ctStartFull = ctStartFull;
        this.tvPressSpeed = tvPressSpeed;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and adds the root only if asked. Passing parent still
     * gives the root its layout params. A null parent works only when attachToParent is false,
     * since addView on null throws NullPointerException.
     */
    public static DialogVideoSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_video_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The cast throws ClassCastException for a root that is not a NestedScrollView. Each lookup's
     * position matches the constructor parameter it fills, and any id missing under root stores
     * null in its field.
     */
    public static DialogVideoSettingsBinding bind(View root) {
        return new DialogVideoSettingsBinding((NestedScrollView) root,
                ViewBindings.findChildViewById(root, R.id.cb_auto_play),
                ViewBindings.findChildViewById(root, R.id.cb_full_bottom_progress),
                ViewBindings.findChildViewById(root, R.id.cb_mute_play),
                ViewBindings.findChildViewById(root, R.id.cb_start_full),
                ViewBindings.findChildViewById(root, R.id.ct_start_full),
                ViewBindings.findChildViewById(root, R.id.tv_press_speed));
    }
}
