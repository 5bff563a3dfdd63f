/*
 * Builds a FragmentCommunityBinding from the fragment's existing view rather than inflating a
 * layout. Each required child is looked up by id under the root. If one is absent, it throws an
 * exception naming that resource, so a binding exists only when every view was found. It must run
 * after the fragment's view is created, because requireView throws before then.
 */
package io.legado.app.ui.main.community

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import io.legado.app.R
import io.legado.app.databinding.FragmentCommunityBinding
import io.legado.app.ui.widget.image.CircleImageView

object CommunityBindingInflater : (Fragment) -> FragmentCommunityBinding {
    override fun invoke(fragment: Fragment): FragmentCommunityBinding {
        val root = fragment.requireView()
        val bannerContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.banner_container) ?: missing(root, R.id.banner_container)
        val postsContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.posts_container) ?: missing(root, R.id.posts_container)
        val sectionsContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.sections_container) ?: missing(root, R.id.sections_container)
        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.swipe_refresh) ?: missing(root, R.id.swipe_refresh)
        // top_bar is checked for presence only; the result is not passed to the binding.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.top_bar) ?: missing(root, R.id.top_bar)
        val accountAction = ViewBindings.findChildViewById<CircleImageView>(root, R.id.tv_account_action) ?: missing(root, R.id.tv_account_action)
        val status = ViewBindings.findChildViewById<TextView>(root, R.id.tv_status) ?: missing(root, R.id.tv_status)
        val tabFollow = ViewBindings.findChildViewById<TextView>(root, R.id.tv_tab_follow) ?: missing(root, R.id.tv_tab_follow)
        val tabLatest = ViewBindings.findChildViewById<TextView>(root, R.id.tv_tab_latest) ?: missing(root, R.id.tv_tab_latest)
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_tab_square) ?: missing(root, R.id.tv_tab_square)
        // The root must be a ConstraintLayout; any other root type fails this cast with
        // ClassCastException.
        return FragmentCommunityBinding(root as ConstraintLayout, bannerContainer, postsContainer, sectionsContainer, swipeRefresh, accountAction, status, tabFollow, tabLatest)
    }

    /**
     * Declared as returning Nothing, so each `?: missing(...)` leaves a non-null view type for the
     * binding constructor.
     */
    private fun missing(root: android.view.View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
