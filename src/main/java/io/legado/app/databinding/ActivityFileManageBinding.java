/*
 * Declares a ViewBinding type holding no views, and its getRoot returns null.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityFileManageBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
