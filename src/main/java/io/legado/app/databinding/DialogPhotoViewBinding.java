/*
 * Holds a photo dialog's single PhotoView under a ConstraintLayout root, both passed in by the
 * caller; no inflate or bind exists here.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.image.PhotoView;

/**
 * Binding of dialog_photo_view: the photo shown whole.
 */
public final class DialogPhotoViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PhotoView photoView;

    public DialogPhotoViewBinding(ConstraintLayout rootView, PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    /**
     * Narrows the root type to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
