/*
 * Holds the views of the bookmark dialog over a FrameLayout root: toolbar, chapter name text, two
 * ThemeEditText inputs, editBookText and editContent, and three AccentTextView actions, tvCancel,
 * tvFooterLeft and tvOk.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.text.AccentTextView;

/**
 * Binding of dialog_bookmark: a bookmark's chapter, quoted text and note, with the cancel, left footer and OK actions.
 */
public final class DialogBookmarkBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ThemeEditText editBookText;
    public final ThemeEditText editContent;
    public final Toolbar toolBar;
    public final AccentTextView tvCancel;
    public final TextView tvChapterName;
    public final AccentTextView tvFooterLeft;
    public final AccentTextView tvOk;

    /**
     * The caller passes found views in field order; editBookText and editContent share a type, as
     * do the three actions, so swapped arguments compile and bind the wrong view. Nothing is
     * checked for null.
     */
    public DialogBookmarkBinding(FrameLayout rootView, ThemeEditText editBookText, ThemeEditText editContent,
                                 Toolbar toolBar, AccentTextView tvCancel, TextView tvChapterName,
                                 AccentTextView tvFooterLeft, AccentTextView tvOk) {
        this.rootView = rootView;
        this.editBookText = editBookText;
        this.editContent = editContent;
        this.toolBar = toolBar;
        this.tvCancel = tvCancel;
        this.tvChapterName = tvChapterName;
        this.tvFooterLeft = tvFooterLeft;
        this.tvOk = tvOk;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
