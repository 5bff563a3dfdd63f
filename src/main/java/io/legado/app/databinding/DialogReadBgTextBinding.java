/*
 * Collects the reading style dialog's views as typed fields under a LinearLayout root. They
 * include icons for editing, importing, exporting, deleting and underline settings, a preset list,
 * an alpha seek bar with its text, an underline spinner, a status-icon switch, and the colour and
 * name texts. Nothing here inflates the layout or looks views up, so the caller passes each view
 * to the constructor. The public rootLayout field is separate from the private rootView that
 * getRoot returns.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeSeekBar;
import io.legado.app.lib.theme.view.ThemeSwitch;
import io.legado.app.ui.widget.text.StrokeTextView;

/**
 * Binding of dialog_read_bg_text: a reading style's name, text, accent and background colours, background image and alpha, underline, and its presets.
 */
public final class DialogReadBgTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivDelete;
    public final ImageView ivEdit;
    public final ImageView ivExport;
    public final ImageView ivImport;
    public final ImageView ivUnderlineSetting;
    public final RecyclerView recyclerView;
    /**
     * Taken as its own constructor argument, apart from rootView, so it need not be the view
     * getRoot returns.
     */
    public final LinearLayout rootLayout;
    public final ThemeSeekBar sbBgAlpha;
    public final AppCompatSpinner spUnderline;
    public final ThemeSwitch swDarkStatusIcon;
    public final TextView tvBgAlpha;
    /**
     * The four colour texts (background, accent, text, underline) are StrokeTextView, while name,
     * alpha, image and restore stay plain TextView.
     */
    public final StrokeTextView tvBgColor;
    public final TextView tvBgImage;
    public final TextView tvName;
    public final TextView tvNameTitle;
    public final TextView tvRestore;
    public final StrokeTextView tvTextAccentColor;
    public final StrokeTextView tvTextColor;
    public final StrokeTextView tvUnderlineColor;

    /**
     * The 19 views after rootView follow the field order, which is alphabetical. The five
     * ImageView parameters form one run and the four StrokeTextView parameters share a type, so a
     * swap among either group compiles and wires the wrong view. Keep the argument order matched
     * to the field list.
     */
    public DialogReadBgTextBinding(LinearLayout rootView, ImageView ivDelete, ImageView ivEdit,
                                   ImageView ivExport, ImageView ivImport, ImageView ivUnderlineSetting,
                                   RecyclerView recyclerView, LinearLayout rootLayout,
                                   ThemeSeekBar sbBgAlpha, AppCompatSpinner spUnderline,
                                   ThemeSwitch swDarkStatusIcon, TextView tvBgAlpha,
                                   StrokeTextView tvBgColor, TextView tvBgImage, TextView tvName,
                                   TextView tvNameTitle, TextView tvRestore,
                                   StrokeTextView tvTextAccentColor, StrokeTextView tvTextColor,
                                   StrokeTextView tvUnderlineColor) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivExport = ivExport;
        this.ivImport = ivImport;
        this.ivUnderlineSetting = ivUnderlineSetting;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.sbBgAlpha = sbBgAlpha;
        this.spUnderline = spUnderline;
        this.swDarkStatusIcon = swDarkStatusIcon;
        this.tvBgAlpha = tvBgAlpha;
        this.tvBgColor = tvBgColor;
        this.tvBgImage = tvBgImage;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvRestore = tvRestore;
        this.tvTextAccentColor = tvTextAccentColor;
        this.tvTextColor = tvTextColor;
        this.tvUnderlineColor = tvUnderlineColor;
    }

    /**
     * Returns the private rootView, not the public rootLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
