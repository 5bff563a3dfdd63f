/*
 * Holds the verification code dialog's views under a LinearLayout root: a toolbar, an
 * AppCompatImageView for the code picture and a ThemeEditText to type into. The caller passes all
 * of them in.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeEditText;

/**
 * Binding of dialog_verification_code_view: a title bar, the verification code picture and the field to type it.
 */
public final class DialogVerificationCodeViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final ThemeEditText verificationCode;
    public final AppCompatImageView verificationCodeImageView;

    /**
     * The text field comes before the image view, matching the field order. The types differ, so
     * swapping them fails to compile.
     */
    public DialogVerificationCodeViewBinding(LinearLayout rootView, Toolbar toolBar,
                                             ThemeEditText verificationCode,
                                             AppCompatImageView verificationCodeImageView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.verificationCode = verificationCode;
        this.verificationCodeImageView = verificationCodeImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
