/*
 * Holds the views of the auto reading dialog: a seek bar with its speed title and value text, and
 * four actions, AutoPageStop, Catalog, MainMenu and Setting, each with a LinearLayout, an
 * AppCompatImageView and a TextView. All fields are final and set only by the public constructor,
 * which the caller fills with views it has found itself, since this class inflates nothing.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeSeekBar;

/**
 * Binding of dialog_auto_read: the auto page turning speed and its stop, catalogue, main menu and settings buttons.
 */
public final class DialogAutoReadBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView ivAutoPageStop;
    public final AppCompatImageView ivCatalog;
    public final AppCompatImageView ivMainMenu;
    public final AppCompatImageView ivSetting;
    public final LinearLayout llAutoPageStop;
    public final LinearLayout llCatalog;
    public final LinearLayout llMainMenu;
    public final LinearLayout llSetting;
    /**
     * A ThemeSeekBar rather than a platform SeekBar; the binding only stores it and sets no range
     * or listener on it.
     */
    public final ThemeSeekBar seekAutoRead;
    public final TextView tvAutoPageStop;
    public final TextView tvCatalog;
    public final TextView tvMainMenu;
    public final TextView tvReadSpeed;
    public final TextView tvReadSpeedTitle;
    public final TextView tvSetting;

    /**
     * Fifteen views follow the root by position, grouped by type rather than by action, so the iv,
     * ll and tv arguments for one action sit far apart; a swap of two same-typed views compiles
     * and binds the wrong one.
     */
    public DialogAutoReadBinding(LinearLayout rootView, AppCompatImageView ivAutoPageStop,
                                 AppCompatImageView ivCatalog, AppCompatImageView ivMainMenu,
                                 AppCompatImageView ivSetting, LinearLayout llAutoPageStop,
                                 LinearLayout llCatalog, LinearLayout llMainMenu, LinearLayout llSetting,
                                 ThemeSeekBar seekAutoRead, TextView tvAutoPageStop, TextView tvCatalog,
                                 TextView tvMainMenu, TextView tvReadSpeed, TextView tvReadSpeedTitle,
                                 TextView tvSetting) {
        this.rootView = rootView;
        this.ivAutoPageStop = ivAutoPageStop;
        this.ivCatalog = ivCatalog;
        this.ivMainMenu = ivMainMenu;
        this.ivSetting = ivSetting;
        this.llAutoPageStop = llAutoPageStop;
        this.llCatalog = llCatalog;
        this.llMainMenu = llMainMenu;
        this.llSetting = llSetting;
        this.seekAutoRead = seekAutoRead;
        this.tvAutoPageStop = tvAutoPageStop;
        this.tvCatalog = tvCatalog;
        this.tvMainMenu = tvMainMenu;
        this.tvReadSpeed = tvReadSpeed;
        this.tvReadSpeedTitle = tvReadSpeedTitle;
        this.tvSetting = tvSetting;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
