/*
 * Gives typed access to a settings dialog's auto-update switch and done label. inflate creates the
 * view tree, while bind wraps a tree that already exists, so both paths share one set of id
 * lookups.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * Binding of dialog_chacha_source_store_setting: the auto-update switch and the done button.
 */
public final class DialogChachaSourceStoreSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwitchCompat switchAutoUpdate;
    public final TextView tvDone;

    private DialogChachaSourceStoreSettingBinding(LinearLayout rootView, SwitchCompat switchAutoUpdate, TextView tvDone) {
        this.rootView = rootView;
        this.switchAutoUpdate = switchAutoUpdate;
        this.tvDone = tvDone;
    }

    /**
     * Covariant return, so callers get the LinearLayout root without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, then delegates to bind so the lookups are
     * written only once.
     */
    public static DialogChachaSourceStoreSettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_chacha_source_store_setting, null, false));
    }

    /**
     * Can wrap a view inflated elsewhere. That view must be a LinearLayout or the cast throws
     * ClassCastException, and the switch and text view are found by id among its descendants.
     */
    public static DialogChachaSourceStoreSettingBinding bind(View root) {
        return new DialogChachaSourceStoreSettingBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.switch_auto_update),
                ViewBindings.findChildViewById(root, R.id.tv_done));
    }
}
