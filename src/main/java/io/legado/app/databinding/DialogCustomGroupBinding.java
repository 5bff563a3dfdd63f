/*
 * Holds typed references to the custom-group dialog's auto-complete edit field, its
 * TextInputLayout and an add-group switch, all rooted in a NestedScrollView. inflate checks five
 * ids in order and builds the binding only when all are present. Otherwise it throws naming the
 * missing id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeSwitch;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import io.legado.app.ui.widget.text.TextInputLayout;

public final class DialogCustomGroupBinding implements ViewBinding {
    public final ThemeSwitch addGroupSwitch;
    public final AutoCompleteTextView editView;
    /**
     * Returned by getRoot.
     */
    public final NestedScrollView root;
    public final TextInputLayout textInputLayout;

    public DialogCustomGroupBinding(NestedScrollView nestedScrollView, AutoCompleteTextView autoCompleteTextView, ThemeSwitch themeSwitch, TextInputLayout textInputLayout2) {
        this.root = nestedScrollView;
        this.editView = autoCompleteTextView;
        this.addGroupSwitch = themeSwitch;
        this.textInputLayout = textInputLayout2;
    }

    /**
     * Inflates without a parent. The two text views tv_add_group_s and tv_add_group_title are
     * checked but not kept, so removing either from the layout makes inflate throw even though no
     * field refers to them.
     */
    public static DialogCustomGroupBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_custom_group, null, false);
        // i carries the current id forward, so the exception names whichever lookup failed.
        int i = R.id.edit_view;
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, i);
        if (autoCompleteTextView != null) {
            i = R.id.sw_add_group;
            ThemeSwitch themeSwitch = (ThemeSwitch) ViewBindings.findChildViewById(view, i);
            if (themeSwitch != null) {
                i = R.id.text_input_layout;
                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                if (textInputLayout2 != null) {
                    i = R.id.tv_add_group_s;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.tv_add_group_title;
                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                            // The root must be a NestedScrollView, or the cast throws
                            // ClassCastException.
                            return new DialogCustomGroupBinding((NestedScrollView) view, autoCompleteTextView, themeSwitch, textInputLayout2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
