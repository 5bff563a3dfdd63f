/*
 * Binds an order row made of a LinearLayout with product, order-number and status text. inflate
 * expands the layout detached, fills the fields through bind, then adds the root to parent itself.
 * bind stores whatever the three lookups return, null included, so callers get no error when an id
 * is missing from the layout.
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

/** Binding of item_chacha_order: the product, order number with amount, and the payment status. */
public final class ItemChachaOrderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvProduct;
    public final TextView tvOrderNumber;
    public final TextView tvStatus;

    private ItemChachaOrderBinding(LinearLayout rootView, TextView tvProduct, TextView tvOrderNumber, TextView tvStatus) {
        this.rootView = rootView;
        this.tvProduct = tvProduct;
        this.tvOrderNumber = tvOrderNumber;
        this.tvStatus = tvStatus;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static ItemChachaOrderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with attach false and binding first means the fields are read from the
        // detached tree. The root is only placed in parent afterwards.
        ItemChachaOrderBinding binding = bind(inflater.inflate(R.layout.item_chacha_order, parent, false));
        // This step always runs because there is no attachToParent flag, so parent must be
        // non-null. A null parent throws NullPointerException here after the view has already been
        // inflated.
        parent.addView(binding.rootView);
        return binding;
    }

    /**
     * bind also works on a view inflated elsewhere. root must be a LinearLayout, and the status
     * lookup is done inline as the last constructor argument.
     */
    public static ItemChachaOrderBinding bind(View root) {
        TextView product = ViewBindings.findChildViewById(root, R.id.tv_product);
        TextView number = ViewBindings.findChildViewById(root, R.id.tv_order_number);
        return new ItemChachaOrderBinding((LinearLayout) root, product, number, ViewBindings.findChildViewById(root, R.id.tv_status));
    }
}
