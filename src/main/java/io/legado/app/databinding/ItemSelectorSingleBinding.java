/*
 * Holds a selector row: a LinearLayout root and an AccentTextView label. The constructor also
 * takes an AppCompatSpinner, but only the root and the label end up in fields.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.AccentTextView;

public final class ItemSelectorSingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AccentTextView accentText;

  /**
   * All three arguments are annotated non-null, so a spinner must be supplied even though the
   * binding exposes none.
   */
  public ItemSelectorSingleBinding(@NonNull LinearLayout rootView,
      @NonNull AccentTextView accentText, @NonNull AppCompatSpinner spType) {
    this.rootView = rootView;
    this.accentText = accentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
