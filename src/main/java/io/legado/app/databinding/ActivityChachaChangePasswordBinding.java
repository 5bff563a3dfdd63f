/*
 * Holds the views of the change-password layout. inflate builds the tree with no parent and passes
 * it to bind, which finds five children by id and hands them, with the root LinearLayout, to the
 * private constructor. getRoot returns that root.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

/**
 * Binding of activity_chacha_change_password: the title bar, the three password fields and the
 * submit button.
 */
public final class ActivityChachaChangePasswordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final EditText etOldPassword;
    public final EditText etNewPassword;
    public final EditText etConfirmPassword;
    public final Button btnSubmit;

    /**
     * Private, so a binding can only be built through bind or inflate. The parameter order must
     * match bind's argument order, and the three EditTexts sit next to each other, so a swap among
     * them still compiles.
     */
    private ActivityChachaChangePasswordBinding(LinearLayout rootView, TitleBar titleBar, EditText etOldPassword,
            EditText etNewPassword, EditText etConfirmPassword, Button btnSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etOldPassword = etOldPassword;
        this.etNewPassword = etNewPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChachaChangePasswordBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree attached nowhere, so the caller
        // has to place the root itself.
        return bind(inflater.inflate(R.layout.activity_chacha_change_password, null, false));
    }

    public static ActivityChachaChangePasswordBinding bind(View root) {
        // The root must be a LinearLayout or the cast throws. An id absent from the layout leaves
        // its field null, and the view with id btn_submit must be a Button.
        return new ActivityChachaChangePasswordBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.et_old_password),
                ViewBindings.findChildViewById(root, R.id.et_new_password),
                ViewBindings.findChildViewById(root, R.id.et_confirm_password),
                ViewBindings.findChildViewById(root, R.id.btn_submit));
    }
}
