package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The status TextView is the root itself, so getRoot returns whatever view was passed to the
 * constructor.
 */
public final class ItemExploreMallStatusBinding implements ViewBinding {
    public final TextView statusText;

    public ItemExploreMallStatusBinding(TextView statusText) {
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return statusText;
    }
}
