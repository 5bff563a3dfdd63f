/*
 * Binds a status line whose whole layout is a single TextView, which serves as both the root and
 * the only field.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class ItemExploreMallStatusBinding implements ViewBinding {
    public final TextView statusText;

    public ItemExploreMallStatusBinding(TextView statusText) {
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return statusText;
    }

    /**
     * The layout is inflated detached and added only when attachToParent is true. So parent may be
     * null only in that case, and the root must be a TextView or the cast throws
     * ClassCastException.
     */
    public static ItemExploreMallStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_explore_mall_status, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemExploreMallStatusBinding((TextView) root);
    }
}
