/*
 * Holds the views of the shop layout. It has no bind method, so only inflate creates one: it
 * builds the parentless tree and finds the four children by id before calling the private
 * constructor. getRoot returns the root LinearLayout.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

/** Binding of activity_chacha_shop: the products / orders tabs over one list. */
public final class ActivityChachaShopBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final TextView tvTabProducts;
    public final TextView tvTabOrders;
    public final LinearLayout llList;

    private ActivityChachaShopBinding(LinearLayout rootView, TitleBar titleBar, TextView tvTabProducts, TextView tvTabOrders, LinearLayout llList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvTabProducts = tvTabProducts;
        this.tvTabOrders = tvTabOrders;
        this.llList = llList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChachaShopBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root to a window or
        // a parent itself.
        View root = inflater.inflate(R.layout.activity_chacha_shop, null, false);
        // The four lookups follow the constructor's order. A missing id leaves its field null, and
        // a root that is not a LinearLayout throws ClassCastException.
        return new ActivityChachaShopBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.tv_tab_products),
                ViewBindings.findChildViewById(root, R.id.tv_tab_orders),
                ViewBindings.findChildViewById(root, R.id.ll_list));
    }
}
