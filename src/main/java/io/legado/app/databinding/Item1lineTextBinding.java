/*
 * Binds the single-line text item: a LinearLayout root holding one TextView. inflate checks that
 * the text view exists and throws naming its id if it does not.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class Item1lineTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView textView;

    public Item1lineTextBinding(LinearLayout linearLayout, TextView textView2) {
        this.rootView = linearLayout;
        this.textView = textView2;
    }

    /**
     * Passes the parent so the root gets layout params from it. attachToRoot is false, so the
     * caller must add the view to the parent itself.
     */
    public static Item1lineTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_1line_text, viewGroup, false);
        int i = R.id.text_view;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView2 != null) {
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new Item1lineTextBinding((LinearLayout) view, textView2);
        }
        // Reached only when text_view is missing. The message ends with a name of the form
        // package:id/text_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
