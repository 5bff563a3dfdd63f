/*
 * Holds typed references to the content-editing dialog's views. These are a toolbar, a themed edit
 * text for the content, a search panel with its input field, close, previous and next buttons, a
 * match-count label and a loading spinner. bind takes an already-inflated view and checks ten ids
 * in a fixed order. It either returns a binding or throws naming the first id not found. The fast
 * scroller must exist, but no reference to it is kept.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.text.EditTextFastScroller;

public final class DialogContentEditBinding implements ViewBinding {
    /**
     * Bound to the view with id btn_close_search.
     */
    public final ImageView btnSearch;
    public final ThemeEditText contentEdit;
    public final ImageView btnNext;
    public final ImageView btnPrevious;
    /**
     * Bound to the view with id rl_loading.
     */
    public final RotateLoading loadingView;
    public final LinearLayout rootView;
    public final TextInputEditText searchEdit;
    public final LinearLayout searchPanel;
    /**
     * Bound to the view with id tv_search_result.
     */
    public final TextView matchCount;
    public final Toolbar toolBar;

    /**
     * Arguments arrive in the order bind finds the views, not in field order. The three ImageViews
     * become btnSearch, btnNext and btnPrevious in sequence, so swapping them at a call site
     * compiles but silently swaps the buttons.
     */
    public DialogContentEditBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ThemeEditText themeEditText, TextInputEditText textInputEditText, RotateLoading rotateLoading, LinearLayout linearLayout2, Toolbar toolbar2, TextView textView) {
        this.rootView = linearLayout;
        this.btnSearch = imageView;
        this.btnNext = imageView2;
        this.btnPrevious = imageView3;
        this.contentEdit = themeEditText;
        this.searchEdit = textInputEditText;
        this.loadingView = rotateLoading;
        this.searchPanel = linearLayout2;
        this.toolBar = toolbar2;
        this.matchCount = textView;
    }

    /**
     * The view must already be inflated and must be a LinearLayout. Each lookup searches its
     * descendants by id.
     */
    public static DialogContentEditBinding bind(View view) {
        // i tracks the id being looked up, so the final exception can name the one that failed.
        int i = R.id.btn_close_search;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.btn_next;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.btn_prev;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.content_fast_scroller;
                    // Checks only that the fast scroller is present and then drops the result.
                    // Removing it from the layout still makes bind throw, even though no field
                    // refers to it.
                    if (((EditTextFastScroller) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.content_view;
                        ThemeEditText themeEditText = (ThemeEditText) ViewBindings.findChildViewById(view, i);
                        if (themeEditText != null) {
                            i = R.id.et_search;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                            if (textInputEditText != null) {
                                i = R.id.rl_loading;
                                RotateLoading rotateLoading = (RotateLoading) ViewBindings.findChildViewById(view, i);
                                if (rotateLoading != null) {
                                    i = R.id.search_panel;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout != null) {
                                        i = R.id.tool_bar;
                                        Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, i);
                                        if (toolbar2 != null) {
                                            i = R.id.tv_search_result;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                // All ten lookups succeeded. The root cast throws
                                                // ClassCastException if the layout's top view is not
                                                // a LinearLayout.
                                                return new DialogContentEditBinding((LinearLayout) view, imageView, imageView2, imageView3, themeEditText, textInputEditText, rotateLoading, linearLayout, toolbar2, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, a missing et_search leaves i at
        // R.id.et_search, and the message ends with a name of the form package:id/et_search.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
