/*
 * Holds a cookie row whose root is itself a TextView. The constructor takes the root and the
 * domain TextView as separate arguments, and getRoot returns the first.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * There is no inflate, so callers pass both views to the public constructor directly.
 */
public final class ItemCookieBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvDomain;

  public ItemCookieBinding(@NonNull TextView rootView, @NonNull TextView tvDomain) {
    this.rootView = rootView;
    this.tvDomain = tvDomain;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
