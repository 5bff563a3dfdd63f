/*
 * Binds a product card made of a LinearLayout holding name, details and price text and a buy
 * Button. inflate expands item_chacha_product detached, adds it to parent, and builds the binding
 * straight from four id lookups. There is no separate bind method and no check that the lookups
 * succeeded.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/** Binding of item_chacha_product: a product's name, details, price and its buy button. */
public final class ItemChachaProductBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvDetails;
    public final TextView tvPrice;
    public final Button btnBuy;

    private ItemChachaProductBinding(LinearLayout rootView, TextView tvName, TextView tvDetails, TextView tvPrice, Button btnBuy) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvDetails = tvDetails;
        this.tvPrice = tvPrice;
        this.btnBuy = btnBuy;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static ItemChachaProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast happens before anything is attached, so a layout whose root is not a
        // LinearLayout throws ClassCastException before parent is changed.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_chacha_product, parent, false);
        // The root is always added to parent, so parent must be non-null. The child lookups below
        // run on the root, so attaching first does not change what they find.
        parent.addView(root);
        // Each findChildViewById call is typed by the constructor parameter it fills, for example
        // a Button for btn_buy. Whatever the search returns, null included, goes straight into the
        // final fields.
        return new ItemChachaProductBinding(root,
                ViewBindings.findChildViewById(root, R.id.tv_name),
                ViewBindings.findChildViewById(root, R.id.tv_details),
                ViewBindings.findChildViewById(root, R.id.tv_price),
                ViewBindings.findChildViewById(root, R.id.btn_buy));
    }
}
