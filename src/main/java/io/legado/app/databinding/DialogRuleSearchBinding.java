/*
 * Holds typed references to the rule-search dialog's views: a toolbar, a search bar with its text
 * field and clear button, a result list with a count label, a loading spinner, and separate
 * initial-state and empty-state layouts. bind looks up nine ids in a fixed order on an
 * already-inflated view. It either returns the binding or throws naming the first id that was not
 * found.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RotateLoading;

public final class DialogRuleSearchBinding implements ViewBinding {
    /**
     * Bound to the view with id clear_btn.
     */
    public final ImageView clearButton;
    public final LinearLayout emptyStateLayout;
    public final LinearLayout initialStateLayout;
    public final RecyclerView recyclerView;
    public final TextView resultCountText;
    public final RotateLoading rotateLoading;
    public final ConstraintLayout rootView;
    public final FrameLayout searchBarLayout;
    public final EditText searchEditText;
    public final Toolbar toolbar;

    /**
     * Parameters follow the order in which bind finds the views. Of the two LinearLayouts, the
     * first becomes emptyStateLayout and the second initialStateLayout, so swapping them at a call
     * site compiles but swaps the two states.
     */
    public DialogRuleSearchBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView2, TextView textView, RotateLoading rotateLoading2, FrameLayout frameLayout, EditText editText, Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.clearButton = imageView;
        this.emptyStateLayout = linearLayout;
        this.initialStateLayout = linearLayout2;
        this.recyclerView = recyclerView2;
        this.resultCountText = textView;
        this.rotateLoading = rotateLoading2;
        this.searchBarLayout = frameLayout;
        this.searchEditText = editText;
        this.toolbar = toolbar2;
    }

    /**
     * Takes a view inflated elsewhere and searches its descendants by id. The view is cast to
     * ConstraintLayout only after all nine lookups succeed.
     */
    public static DialogRuleSearchBinding bind(View view) {
        // i keeps the id being looked up, so the exception can name it.
        int i = R.id.clear_btn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.empty_state_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.initial_state_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView2 != null) {
                        i = R.id.result_count_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.rotate_loading;
                            RotateLoading rotateLoading2 = (RotateLoading) ViewBindings.findChildViewById(view, i);
                            if (rotateLoading2 != null) {
                                i = R.id.search_bar_layout;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout != null) {
                                    i = R.id.search_edit_text;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                    if (editText != null) {
                                        // The toolbar's id is tool_bar, and the lookup is limited
                                        // to this view's descendants.
                                        i = R.id.tool_bar;
                                        Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, i);
                                        if (toolbar2 != null) {
                                            return new DialogRuleSearchBinding((ConstraintLayout) view, imageView, linearLayout, linearLayout2, recyclerView2, textView, rotateLoading2, frameLayout, editText, toolbar2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if recycler_view is absent, i holds R.id.recycler_view and the message ends
        // with a name of the form package:id/recycler_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
