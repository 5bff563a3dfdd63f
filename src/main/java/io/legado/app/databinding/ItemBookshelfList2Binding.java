/*
 * Binds the bookshelf list row, a richer form of the grid item that adds author, last-chapter,
 * read and update-time text, two icons and a new-content frame. inflate expands
 * item_bookshelf_list2 detached and checks thirteen ids one after another. It passes twelve found
 * views plus the ConstraintLayout root to the constructor, which stores each in a final field. The
 * first id that is not found stops the checks and is reported by resource name in a
 * NullPointerException, so a layout edit that removes or renames any of these ids makes every
 * inflate fail.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.BadgeView;

/**
 * Each public field holds a view found under the id of the same name in snake case, for example
 * tvLastUpdateTime for tv_last_update_time. All fields are fixed for the life of the binding.
 */
public final class ItemBookshelfList2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView bvUnread;

  @NonNull
  public final FrameLayout flHasNew;

  @NonNull
  public final AppCompatImageView ivAuthor;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLast;

  @NonNull
  public final RotateLoading rlLoading;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLastUpdateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final View vwForeground;

  /**
   * Parameters are positional and several share a type: five TextViews and two
   * AppCompatImageViews. Swapping two of them still compiles but binds the wrong view, so callers
   * outside inflate must follow this exact order.
   */
  public ItemBookshelfList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView bvUnread, @NonNull FrameLayout flHasNew,
      @NonNull AppCompatImageView ivAuthor, @NonNull CoverImageView ivCover,
      @NonNull AppCompatImageView ivLast, @NonNull RotateLoading rlLoading,
      @NonNull TextView tvAuthor, @NonNull TextView tvLast, @NonNull TextView tvLastUpdateTime,
      @NonNull TextView tvName, @NonNull TextView tvRead, @NonNull View vwForeground) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.flHasNew = flHasNew;
    this.ivAuthor = ivAuthor;
    this.ivCover = ivCover;
    this.ivLast = ivLast;
    this.rlLoading = rlLoading;
    this.tvAuthor = tvAuthor;
    this.tvLast = tvLast;
    this.tvLastUpdateTime = tvLastUpdateTime;
    this.tvName = tvName;
    this.tvRead = tvRead;
    this.vwForeground = vwForeground;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfList2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Passing false keeps the new row detached, so whoever receives the binding attaches getRoot
    // itself. Here parent only supplies layout params and may be null.
    View rootView = inflater.inflate(R.layout.item_bookshelf_list2, parent, false);
    // A missing child view breaks out with its id for the error message.
    int id;
    // The checks follow alphabetical id order. If tv_author is missing, the seven ids before it
    // have passed, id holds R.id.tv_author, and tv_last through vw_foreground are not looked up.
    missingId: {
      id = R.id.bv_unread;
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
        break missingId;
      }

      id = R.id.fl_has_new;
      FrameLayout flHasNew = ViewBindings.findChildViewById(rootView, id);
      if (flHasNew == null) {
        break missingId;
      }

      // The isolate view is required like the others, so a layout without it fails here. The
      // binding keeps no field for it.
      id = R.id.isolate;
      TextView isolate = ViewBindings.findChildViewById(rootView, id);
      if (isolate == null) {
        break missingId;
      }

      id = R.id.iv_author;
      AppCompatImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_last;
      AppCompatImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RotateLoading rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_last_update_time;
      TextView tvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order matches the
      // constructor's parameter list, not the order of the checks above, and the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemBookshelfList2Binding((ConstraintLayout) rootView, bvUnread, flHasNew,
          ivAuthor, ivCover, ivLast, rlLoading, tvAuthor, tvLast, tvLastUpdateTime, tvName, tvRead,
          vwForeground);
    }
    // Resolves the id saved before the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
