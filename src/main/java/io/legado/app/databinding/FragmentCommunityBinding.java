/*
 * Holds the community page's views as plain fields, with a ConstraintLayout at the root. It offers
 * no inflate or bind, so the code that creates it must find every view itself and pass them to the
 * constructor in its parameter order. Nothing is looked up or checked here.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.image.CircleImageView;

/**
 * Binding of fragment_community, built by CommunityBindingInflater from the fragment's view: the
 * banner, the sections, the post tabs and the posts.
 */
public final class FragmentCommunityBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout bannerContainer;
    public final LinearLayout postsContainer;
    public final LinearLayout sectionsContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final CircleImageView tvAccountAction;
    public final TextView tvStatus;
    public final TextView tvTabFollow;
    public final TextView tvTabLatest;

    /**
     * All eight child views are stored as given, with no null check, so a view the caller could
     * not find stays null in its field.
     */
    public FragmentCommunityBinding(ConstraintLayout rootView, LinearLayout bannerContainer, LinearLayout postsContainer, LinearLayout sectionsContainer, SwipeRefreshLayout swipeRefresh, CircleImageView tvAccountAction, TextView tvStatus, TextView tvTabFollow, TextView tvTabLatest) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.postsContainer = postsContainer;
        this.sectionsContainer = sectionsContainer;
        this.swipeRefresh = swipeRefresh;
        this.tvAccountAction = tvAccountAction;
        this.tvStatus = tvStatus;
        this.tvTabFollow = tvTabFollow;
        this.tvTabLatest = tvTabLatest;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
