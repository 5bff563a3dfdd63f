/*
 * Holds only the rotating loading indicator and the cancel text of the add to bookshelf dialog,
 * over a ConstraintLayout root; any other view of the dialog has to be found from getRoot().
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.anima.RotateLoading;

/**
 * Binding of dialog_add_to_bookshelf: a book's title, author and origin, with loading, cancel, read and OK.
 */
public final class DialogAddToBookshelfBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RotateLoading rotateLoading;
    public final TextView tvCancel;

    /**
     * The public constructor is the only way to build this binding: the caller finds both views
     * and passes them in, and nothing is checked for null.
     */
    public DialogAddToBookshelfBinding(ConstraintLayout rootView, RotateLoading rotateLoading,
                                       TextView tvCancel) {
        this.rootView = rootView;
        this.rotateLoading = rotateLoading;
        this.tvCancel = tvCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
