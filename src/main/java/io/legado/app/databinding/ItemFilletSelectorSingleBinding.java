/*
 * Binds the single-selector row shown inside a FlexboxLayout. inflate expands
 * item_fillet_selector_single detached and requires two children, sp_name and sp_type, to exist.
 * It then wraps only the LinearLayout root, so the resulting binding exposes getRoot and nothing
 * else.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import io.legado.app.R;
import io.legado.app.ui.widget.text.AccentTextView;

public final class ItemFilletSelectorSingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemFilletSelectorSingleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilletSelectorSingleBinding inflate(@NonNull LayoutInflater inflater,
      FlexboxLayout parent) {
    // The parent is typed as FlexboxLayout, so the root is given that layout's params, and the
    // view is not attached here.
    View rootView = inflater.inflate(R.layout.item_fillet_selector_single, parent, false);
    // A missing child view breaks out with its id for the error message.
    int id;
    // sp_name is checked before sp_type. If both are missing, the exception names sp_name, because
    // the block breaks at the first miss.
    missingId: {
      id = R.id.sp_name;
      AccentTextView spName = ViewBindings.findChildViewById(rootView, id);
      if (spName == null) {
        break missingId;
      }

      id = R.id.sp_type;
      AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      // The two children found above only decide whether inflation succeeds. The binding receives
      // just the root, cast to LinearLayout.
      return new ItemFilletSelectorSingleBinding((LinearLayout) rootView);
    }
    // Resolves the missing view's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
