/*
 * Wraps the views of the preset highlight rule sheet. bind is the only way to create an instance,
 * because the constructor is private. bind finds the mask, the sheet and its title, subtitle,
 * close icon and list under a FrameLayout root. There is no inflate method, so the caller inflates
 * the layout itself and passes its root.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * Binding of dialog_highlight_preset_rule: a mask behind a sheet with a title, a close button and
 * the list of preset rules.
 */
public final class DialogHighlightPresetRuleBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Typed only as View, so any view class may carry the v_mask id.
     */
    public final View vMask;
    public final LinearLayout llSheet;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;

    /**
     * Private, so every instance comes from bind and its fields are all looked up under the same
     * root.
     */
    private DialogHighlightPresetRuleBinding(FrameLayout rootView, View vMask, LinearLayout llSheet, TextView tvTitle,
                                             TextView tvSubtitle, ImageView ivClose, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.vMask = vMask;
        this.llSheet = llSheet;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a FrameLayout or the cast throws ClassCastException. Lookups run in
     * constructor order, and any id missing from the layout leaves its field null.
     */
    public static DialogHighlightPresetRuleBinding bind(View root) {
        return new DialogHighlightPresetRuleBinding((FrameLayout) root,
                ViewBindings.findChildViewById(root, R.id.v_mask),
                ViewBindings.findChildViewById(root, R.id.ll_sheet),
                ViewBindings.findChildViewById(root, R.id.tv_title),
                ViewBindings.findChildViewById(root, R.id.tv_subtitle),
                ViewBindings.findChildViewById(root, R.id.iv_close),
                ViewBindings.findChildViewById(root, R.id.recycler_view));
    }
}
