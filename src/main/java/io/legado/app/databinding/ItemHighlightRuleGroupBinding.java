/*
 * Binds one highlight rule row: a LinearLayout holding a colour View plus name and pattern text.
 * inflate expands item_highlight_rule_group detached, attaches it only on request, and builds the
 * binding from three direct lookups without a presence check.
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

/**
 * Binding of item_highlight_rule_group: one highlight rule's colour swatch, name and pattern.
 */
public final class ItemHighlightRuleGroupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View vColor;
    public final TextView tvName;
    public final TextView tvPattern;

    private ItemHighlightRuleGroupBinding(LinearLayout rootView, View vColor, TextView tvName, TextView tvPattern) {
        this.rootView = rootView;
        this.vColor = vColor;
        this.tvName = tvName;
        this.tvPattern = tvPattern;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHighlightRuleGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the flag below alone decides attachment. parent may then
        // be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_highlight_rule_group, parent, false);
        if (attachToParent) parent.addView(root);
        // v_color is typed as a plain View, so callers can change its background but have no typed
        // text access to it. A missing id leaves the matching field null.
        return new ItemHighlightRuleGroupBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.v_color),
                ViewBindings.findChildViewById(root, R.id.tv_name),
                ViewBindings.findChildViewById(root, R.id.tv_pattern));
    }
}
