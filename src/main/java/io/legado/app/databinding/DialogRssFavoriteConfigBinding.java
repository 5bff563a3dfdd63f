/*
 * Holds the RSS favourite settings dialog's views under a FrameLayout root: two ThemeEditText
 * fields, a toolbar and three AccentTextView actions. Each view is handed in by the caller, not
 * looked up here.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.text.AccentTextView;

/**
 * Binding of dialog_rss_favorite_config: an RSS favourite's title and group, with the cancel, left footer and OK actions.
 */
public final class DialogRssFavoriteConfigBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ThemeEditText editGroup;
    public final ThemeEditText editTitle;
    public final Toolbar toolBar;
    public final AccentTextView tvCancel;
    public final AccentTextView tvFooterLeft;
    public final AccentTextView tvOk;

    /**
     * editGroup comes before editTitle, and the actions run cancel, footer-left, OK. Neighbours of
     * the same type can be swapped without a compile error, so keep this order.
     */
    public DialogRssFavoriteConfigBinding(FrameLayout rootView, ThemeEditText editGroup,
                                          ThemeEditText editTitle, Toolbar toolBar, AccentTextView tvCancel,
                                          AccentTextView tvFooterLeft, AccentTextView tvOk) {
        this.rootView = rootView;
        this.editGroup = editGroup;
        this.editTitle = editTitle;
        this.toolBar = toolBar;
        this.tvCancel = tvCancel;
        this.tvFooterLeft = tvFooterLeft;
        this.tvOk = tvOk;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
