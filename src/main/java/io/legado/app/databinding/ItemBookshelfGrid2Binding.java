/*
 * Binds the bookshelf grid item layout to typed fields. inflate expands item_bookshelf_grid2,
 * looks up five required children by id and passes them, with the root cast to ConstraintLayout,
 * to the constructor. The fields are final and set once, so a binding always refers to the views
 * found during that single inflate. If any child is missing, inflation ends with a
 * NullPointerException that names that view's resource.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.BadgeView;

public final class ItemBookshelfGrid2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView bvUnread;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final RotateLoading rlLoading;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vwForeground;

  public ItemBookshelfGrid2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView bvUnread, @NonNull CoverImageView ivCover,
      @NonNull RotateLoading rlLoading, @NonNull TextView tvName, @NonNull View vwForeground) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.ivCover = ivCover;
    this.rlLoading = rlLoading;
    this.tvName = tvName;
    this.vwForeground = vwForeground;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfGrid2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Passing false keeps the new view detached, so the caller adds it to a parent later. Here
    // parent only supplies layout params to the root, and it may be null.
    View rootView = inflater.inflate(R.layout.item_bookshelf_grid2, parent, false);
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in order and stop at the first miss. For example, if iv_cover is absent,
    // bv_unread has already passed, id holds R.id.iv_cover, and rl_loading and the views after it
    // are never searched.
    missingId: {
      id = R.id.bv_unread;
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RotateLoading rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the layout's root
      // element to be a ConstraintLayout; any other root throws ClassCastException.
      return new ItemBookshelfGrid2Binding((ConstraintLayout) rootView, bvUnread, ivCover,
          rlLoading, tvName, vwForeground);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
