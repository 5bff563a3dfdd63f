/*
 * Declares a ViewBinding type with no view fields, and its getRoot returns null.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityCoverGalleryBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
