/*
 * Binds one rule-search result card. inflate expands item_rule_search_result under a CardView
 * root, requires the field-name and matched-text views, and stores them in final fields. If either
 * view is missing, inflation stops with a NullPointerException naming it.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemRuleSearchResultBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView fieldNameText;

  @NonNull
  public final TextView matchedText;

  public ItemRuleSearchResultBinding(@NonNull CardView rootView,
      @NonNull TextView fieldNameText, @NonNull TextView matchedText) {
    this.rootView = rootView;
    this.fieldNameText = fieldNameText;
    this.matchedText = matchedText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The card is inflated detached, with parent only providing layout params, so the caller
    // attaches getRoot where needed.
    View rootView = inflater.inflate(R.layout.item_rule_search_result, parent, false);
    // A missing child view breaks out with its id for the error message.
    int id;
    // field_name_text is checked first, so it is the id reported when both views are absent.
    missingId: {
      id = R.id.field_name_text;
      TextView fieldNameText = ViewBindings.findChildViewById(rootView, id);
      if (fieldNameText == null) {
        break missingId;
      }

      // The field matchedText is filled from the id matched_text_text. Renaming that id in the
      // layout breaks this lookup.
      id = R.id.matched_text_text;
      TextView matchedText = ViewBindings.findChildViewById(rootView, id);
      if (matchedText == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null. The root must be a CardView or the cast
      // throws ClassCastException.
      return new ItemRuleSearchResultBinding((CardView) rootView, fieldNameText, matchedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
