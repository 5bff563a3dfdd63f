/*
 * Empty ViewBinding: it holds no fields, and its getRoot returns null.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemExploreMallChannelTabsBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
