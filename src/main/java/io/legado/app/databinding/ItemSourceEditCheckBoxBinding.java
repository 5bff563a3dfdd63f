/*
 * Holds a source-edit row: a LinearLayout root wrapping one ThemeCheckBox. There is no inflate, so
 * the public constructor is the only way to build it.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.legado.app.lib.theme.view.ThemeCheckBox;

/**
 * Both fields are final, set once by the constructor, and getRoot returns the LinearLayout.
 */
public final class ItemSourceEditCheckBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeCheckBox checkBox;

  public ItemSourceEditCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
