/*
 * Binds the header row of a rule-search group: a LinearLayout with an expand icon, a match-count
 * label and a tab-name label. inflate expands item_rule_search_header detached and checks four ids
 * in order. It hands three of the views and the root to the constructor. If any of the four is
 * missing, inflation fails with a NullPointerException naming the first absent id, including
 * tab_icon, which has no field.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemRuleSearchHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView matchCountText;

  @NonNull
  public final TextView tabNameText;

  /**
   * The constructor takes expandIcon first and rootView second, which differs from the field
   * order. Positional callers must pass the icon before the root, or the call will not compile
   * because the types differ.
   */
  public ItemRuleSearchHeaderBinding(@NonNull ImageView expandIcon,
      @NonNull LinearLayout rootView, @NonNull TextView matchCountText,
      @NonNull TextView tabNameText) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.matchCountText = matchCountText;
    this.tabNameText = tabNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_rule_search_header, parent, false);
    // A missing child view breaks out with its id for the error message.
    int id;
    // The checks run in this order: expand_icon, match_count_text, tab_icon, tab_name_text. For
    // example, if only tab_name_text is missing, the first three pass and id ends as
    // R.id.tab_name_text.
    missingId: {
      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.match_count_text;
      TextView matchCountText = ViewBindings.findChildViewById(rootView, id);
      if (matchCountText == null) {
        break missingId;
      }

      // tab_icon must exist for inflation to succeed, but the binding keeps no reference to it.
      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name_text;
      TextView tabNameText = ViewBindings.findChildViewById(rootView, id);
      if (tabNameText == null) {
        break missingId;
      }

      // The argument order mirrors the constructor: icon, then the root cast to LinearLayout, then
      // the two text views.
      return new ItemRuleSearchHeaderBinding(expandIcon, (LinearLayout) rootView,
          matchCountText, tabNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
