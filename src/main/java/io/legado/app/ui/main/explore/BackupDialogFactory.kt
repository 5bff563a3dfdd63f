/*
 * Turns a Fragment into a generated view-binding object, and an integer fixed at construction
 * chooses which layout to bind. The single invoke method casts its argument to Fragment. It then
 * either looks up each required child ID in turn and passes the found views to a binding
 * constructor, or hands the fragment to a static bind or to AlertUtils.checkFragment. In the
 * lookup branches one mutable variable holds the ID being searched, so a null from any lookup
 * reaches the shared elvis with that ID and names it in a NullPointerException. Branches that call
 * requireView need the fragment's view to exist at call time.
 */
package io.legado.app.ui.main.explore

import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import io.legado.app.databinding.DialogAudioSkipCreditsBinding
import io.legado.app.databinding.DialogCodeViewBinding
import io.legado.app.databinding.DialogContentEditBinding
import io.legado.app.databinding.DialogExploreKindQueryBinding
import io.legado.app.databinding.DialogHelpSearchBinding
import io.legado.app.databinding.DialogPhotoViewBinding
import io.legado.app.databinding.DialogRssFavoriteConfigBinding
import io.legado.app.databinding.DialogRuleSearchBinding
import io.legado.app.databinding.DialogTextViewBinding
import io.legado.app.databinding.DialogVariableBinding
import io.legado.app.databinding.DialogVideoSettingsBinding
import io.legado.app.databinding.DialogWebViewBinding
import io.legado.app.databinding.FragmentBookshelf1Binding
import io.legado.app.databinding.FragmentExploreBinding
import io.legado.app.databinding.FragmentMyConfigBinding
import io.legado.app.databinding.FragmentRssArticlesBinding
import io.legado.app.lib.theme.view.ThemeEditText
import io.legado.app.ui.widget.DetailSeekBar
import io.legado.app.ui.widget.TitleBar
import io.legado.app.ui.widget.anima.RotateLoading
import io.legado.app.ui.widget.code.CodeView
import io.legado.app.ui.widget.image.CircleImageView
import io.legado.app.ui.widget.image.PhotoView
import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2
import io.legado.app.ui.widget.text.AccentTextView
import io.legado.app.ui.widget.text.BadgeView
import io.legado.app.ui.widget.text.ScrollTextView
import vectorpath.AlertUtils

class BackupDialogFactory(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * p1 must be a non-null Fragment, because every branch starts by casting it with as. Any other
     * type, or null, makes that cast throw before any view is touched. On success the result is
     * either a binding object or whatever AlertUtils.checkFragment returns. A missing required
     * child never yields a null result here; it ends in a thrown NullPointerException.
     */
    override fun invoke(p1: Any?): Any? {
        // Branches match kind by exact value, and several values share identical code. Kinds 3, 4,
        // 10, 13, 17, 19 and 22 all make the same AlertUtils call. Kinds 5 and 7 both bind
        // FragmentRssArticlesBinding. Adding a layout means adding a new value, and any value left
        // out still lands in the else branch rather than failing.
        when (kind) {
            // Explore screen: six required children under a root that is cast to ConstraintLayout
            // only after all of them are found.
            0 -> {
                // requireView throws IllegalStateException when the fragment has no view, for
                // example before its view is created or after it is destroyed. This branch must
                // therefore run while the fragment's view exists.
                val view = (p1 as Fragment).requireView()
                // viewId is a var so it can be overwritten just before each lookup. When a lookup
                // returns null, the whole ?.let chain collapses to null and the elvis at the end
                // of the branch reads viewId. At that moment it still holds the ID that was not
                // found, and getResourceName turns it into a readable name for the message.
                var viewId = io.legado.app.R.id.mall_container
                // findChildViewById returns null when the root is not a ViewGroup or no descendant
                // carries the ID. It searches beneath the root and does not match the root itself.
                // Each ?.let runs the next lookup only when the previous one produced a view, so
                // the first miss skips all later lookups.
                return ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                    ?.let { mallContainer ->
                        viewId = io.legado.app.R.id.mall_refresh
                        // Worked case: mall_container is found but mall_refresh is not. viewId
                        // already equals mall_refresh when this call returns null, nothing further
                        // runs, and the thrown message ends with the resource name of
                        // mall_refresh.
                        ViewBindings.findChildViewById<SwipeRefreshLayout>(view, viewId)
                            ?.let { mallRefresh ->
                                viewId = io.legado.app.R.id.rv_find
                                // The lookups here run in the alphabetical order of their IDs.
                                // When several IDs are missing at once, only the first one in this
                                // order is reported, because the chain stops there.
                                ViewBindings.findChildViewById<RecyclerViewAtPager2>(view, viewId)
                                    ?.let { rvFind ->
                                        viewId =
                                            io.legado.app.R.id.rv_mall_category
                                        // rv_mall_category is looked up as a plain RecyclerView,
                                        // while rv_find just above uses the RecyclerViewAtPager2
                                        // widget. The type argument sets the static type each view
                                        // is handed on with.
                                        ViewBindings.findChildViewById<RecyclerView>(view, viewId)
                                            ?.let { rvMallCategory ->
                                                viewId = io.legado.app.R.id.title_bar
                                                // title_bar is looked up as the app's TitleBar.
                                                // Kinds 2 and 20 look up the same ID, each only
                                                // inside its own fragment's view.
                                                ViewBindings.findChildViewById<TitleBar>(view, viewId)
                                                    ?.let { titleBar ->
                                                        viewId =
                                                            io.legado.app.R.id.tv_empty_msg
                                                        // Last lookup of this branch. Only if tv_empty_msg
                                                        // is also present is the binding built, and only
                                                        // then is the root cast to ConstraintLayout. A wrong
                                                        // root type therefore surfaces as a
                                                        // ClassCastException rather than as the missing-ID
                                                        // NullPointerException.
                                                        ViewBindings.findChildViewById<TextView>(view, viewId)
                                                            ?.let { tvEmptyMsg ->
                                                                FragmentExploreBinding(
                                                                    view as ConstraintLayout,
                                                                    mallContainer,
                                                                    mallRefresh,
                                                                    rvFind,
                                                                    rvMallCategory,
                                                                    titleBar,
                                                                    tvEmptyMsg,
                                                                )
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Explore-kind query dialog: five required children under a LinearLayout root,
            // following the same lookup-then-report pattern as kind 0.
            1 -> {
                val view = (p1 as Fragment).requireView()
                // recycler_view is also looked up by kind 14. Each branch searches only the view
                // of the fragment it was given, so the shared ID creates no link between the two.
                var viewId = io.legado.app.R.id.recycler_view
                return ViewBindings.findChildViewById<RecyclerView>(view, viewId)
                    ?.let { recyclerView ->
                        viewId = io.legado.app.R.id.rotate_loading
                        // rotate_loading is looked up as the RotateLoading widget. A miss here
                        // stops the chain with viewId equal to rotate_loading, and the three
                        // remaining IDs are never searched.
                        ViewBindings.findChildViewById<RotateLoading>(view, viewId)
                            ?.let { rotateLoading ->
                                viewId = io.legado.app.R.id.search_view
                                // The imported SearchView is the androidx.appcompat class, so the
                                // found view is handed on with that static type and not the
                                // platform one.
                                ViewBindings.findChildViewById<SearchView>(view, viewId)
                                    ?.let { searchView ->
                                        viewId = io.legado.app.R.id.tool_bar
                                        // Toolbar here and in the other branches is the
                                        // androidx.appcompat widget imported at the top, not
                                        // android.widget.Toolbar.
                                        ViewBindings.findChildViewById<Toolbar>(view, viewId)
                                            ?.let { toolBar ->
                                                viewId = io.legado.app.R.id.tv_empty
                                                // Reaching this lookup means the four before it
                                                // succeeded. tv_empty completes the set, after which
                                                // the root is cast to LinearLayout and the binding
                                                // is built.
                                                ViewBindings.findChildViewById<TextView>(view, viewId)
                                                    ?.let { tvEmpty ->
                                                        DialogExploreKindQueryBinding(
                                                            view as LinearLayout,
                                                            recyclerView,
                                                            rotateLoading,
                                                            searchView,
                                                            toolBar,
                                                            tvEmpty,
                                                        )
                                                    }
                                            }
                                    }
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Account page, the longest chain: twenty-three IDs are searched in sequence and all
            // must be present. The constructor receives the root plus eighteen of the found views.
            // Because every lookup is nested inside the previous one, the first missing ID in this
            // sequence decides the message.
            2 -> {
                val view = (p1 as Fragment).requireView()
                // The first lookup already governs the outcome of the whole branch. A missing
                // badge_row throws with badge_row's name before any other ID is tried.
                var viewId = io.legado.app.R.id.badge_row
                return ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                    ?.let { badgeRow ->
                        viewId = io.legado.app.R.id.iv_avatar
                        // iv_avatar is looked up as the app's CircleImageView and becomes the
                        // first child argument after the root.
                        ViewBindings.findChildViewById<CircleImageView>(view, viewId)
                            ?.let { ivAvatar ->
                                viewId = io.legado.app.R.id.name_badge_row
                                // name_badge_row is a separate ID from badge_row and
                                // title_badge_row. Each is searched on its own and each must exist
                                // for the chain to continue.
                                ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                                    ?.let { nameBadgeRow ->
                                        viewId = io.legado.app.R.id.pre_fragment
                                        // pre_fragment is looked up as a FrameLayout. A miss here
                                        // leaves viewId at pre_fragment.
                                        ViewBindings.findChildViewById<FrameLayout>(view, viewId)
                                            ?.let { preFragment ->
                                                viewId =
                                                    io.legado.app.R.id.profile_header
                                                // profile_header is found here and later passed as
                                                // the constructor's second child argument, right
                                                // after the avatar.
                                                ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                                                    ?.let { profileHeader ->
                                                        viewId =
                                                            io.legado.app.R.id.profile_stats
                                                        // The underscore marks the found view as ignored, so
                                                        // profile_stats acts only as a presence check. A
                                                        // miss still throws, and the message names
                                                        // profile_stats.
                                                        ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                                                            ?.let { _ ->
                                                                viewId =
                                                                    io.legado.app.R.id.scroll_content
                                                                // scroll_content gets the same presence-only check.
                                                                // findChildViewById searches the whole subtree below
                                                                // the root, so this NestedScrollView may sit at any
                                                                // depth.
                                                                ViewBindings.findChildViewById<NestedScrollView>(view, viewId)
                                                                    ?.let { _ ->
                                                                        viewId =
                                                                            io.legado.app.R.id.title_badge_row
                                                                        // title_badge_row is the next view handed to the
                                                                        // constructor after profile_header.
                                                                        ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                                                                            ?.let { titleBadgeRow ->
                                                                                viewId =
                                                                                    io.legado.app.R.id.title_bar
                                                                                // title_bar is looked up as the app's TitleBar, the
                                                                                // same type used for this ID in kinds 0 and 20.
                                                                                ViewBindings.findChildViewById<TitleBar>(view, viewId)
                                                                                    ?.let { titleBar ->
                                                                                        viewId =
                                                                                            io.legado.app.R.id.tv_account_name
                                                                                        // From here a long run of TextView lookups follows.
                                                                                        // Each first reassigns viewId, which keeps the
                                                                                        // reported ID in step with the lookup that actually
                                                                                        // failed.
                                                                                        ViewBindings.findChildViewById<TextView>(
                                                                                            view, viewId
                                                                                        )
                                                                                            ?.let { tvAccountName ->
                                                                                                viewId =
                                                                                                    io.legado.app.R.id.tv_account_summary
                                                                                                // Worked case: every lookup through tv_account_name
                                                                                                // succeeds, but tv_account_summary is absent. This
                                                                                                // call returns null, the remaining lookups down to
                                                                                                // vip_card never run, and the message names
                                                                                                // tv_account_summary.
                                                                                                ViewBindings.findChildViewById<TextView>(
                                                                                                    view, viewId
                                                                                                )
                                                                                                    ?.let { tvAccountSummary ->
                                                                                                        viewId =
                                                                                                            io.legado.app.R.id.tv_avatar_badge
                                                                                                        // tv_avatar_badge is a required TextView distinct
                                                                                                        // from the tv_vip_badge looked up near the end.
                                                                                                        ViewBindings.findChildViewById<TextView>(
                                                                                                            view, viewId
                                                                                                        )
                                                                                                            ?.let { tvAvatarBadge ->
                                                                                                                viewId =
                                                                                                                    io.legado.app.R.id.tv_balance_value
                                                                                                                // tv_balance_value, tv_card_value, tv_coupon_value,
                                                                                                                // tv_exchange_value and tv_points_value are five
                                                                                                                // separate required TextViews. They are searched one
                                                                                                                // after another in exactly that order.
                                                                                                                ViewBindings.findChildViewById<TextView>(
                                                                                                                    view, viewId
                                                                                                                )
                                                                                                                    ?.let { tvBalanceValue ->
                                                                                                                        viewId =
                                                                                                                            io.legado.app.R.id.tv_card_value
                                                                                                                        // A miss on tv_card_value means tv_balance_value and
                                                                                                                        // everything before it were found. Only the card ID
                                                                                                                        // is reported.
                                                                                                                        ViewBindings.findChildViewById<TextView>(
                                                                                                                            view, viewId
                                                                                                                        )
                                                                                                                            ?.let { tvCardValue ->
                                                                                                                                viewId =
                                                                                                                                    io.legado.app.R.id.tv_coupon_value
                                                                                                                                // tv_coupon_value continues the run of value
                                                                                                                                // TextViews.
                                                                                                                                ViewBindings.findChildViewById<TextView>(
                                                                                                                                    view, viewId
                                                                                                                                )
                                                                                                                                    ?.let { tvCouponValue ->
                                                                                                                                        viewId =
                                                                                                                                            io.legado.app.R.id.tv_exchange_value
                                                                                                                                        // tv_exchange_value is searched only after
                                                                                                                                        // tv_coupon_value has been found.
                                                                                                                                        ViewBindings.findChildViewById<TextView>(
                                                                                                                                            view, viewId
                                                                                                                                        )
                                                                                                                                            ?.let { tvExchangeValue ->
                                                                                                                                                viewId =
                                                                                                                                                    io.legado.app.R.id.tv_points_value
                                                                                                                                                // tv_points_value is the last of the five value
                                                                                                                                                // fields.
                                                                                                                                                ViewBindings.findChildViewById<TextView>(
                                                                                                                                                    view, viewId
                                                                                                                                                )
                                                                                                                                                    ?.let { tvPointsValue ->
                                                                                                                                                        viewId =
                                                                                                                                                            io.legado.app.R.id.tv_profile_action
                                                                                                                                                        // tv_profile_action, tv_refresh_action and
                                                                                                                                                        // tv_sign_action follow, each a required TextView in
                                                                                                                                                        // its own nested lookup.
                                                                                                                                                        ViewBindings.findChildViewById<TextView>(
                                                                                                                                                            view, viewId
                                                                                                                                                        )
                                                                                                                                                            ?.let { tvProfileAction ->
                                                                                                                                                                viewId =
                                                                                                                                                                    io.legado.app.R.id.tv_refresh_action
                                                                                                                                                                // tv_refresh_action is reached only when
                                                                                                                                                                // tv_profile_action exists.
                                                                                                                                                                ViewBindings.findChildViewById<TextView>(
                                                                                                                                                                    view, viewId
                                                                                                                                                                )
                                                                                                                                                                    ?.let { tvRefreshAction ->
                                                                                                                                                                        viewId =
                                                                                                                                                                            io.legado.app.R.id.tv_sign_action
                                                                                                                                                                        // tv_sign_action is the last of the three action
                                                                                                                                                                        // TextViews.
                                                                                                                                                                        ViewBindings.findChildViewById<TextView>(
                                                                                                                                                                            view, viewId
                                                                                                                                                                        )
                                                                                                                                                                            ?.let { tvSignAction ->
                                                                                                                                                                                viewId =
                                                                                                                                                                                    io.legado.app.R.id.tv_svip_button
                                                                                                                                                                                // tv_svip_button is typed TextView. A subclass such
                                                                                                                                                                                // as Button, which extends TextView, can therefore
                                                                                                                                                                                // fill this slot.
                                                                                                                                                                                ViewBindings.findChildViewById<TextView>(
                                                                                                                                                                                    view, viewId
                                                                                                                                                                                )
                                                                                                                                                                                    ?.let { tvSvipButton ->
                                                                                                                                                                                        viewId =
                                                                                                                                                                                            io.legado.app.R.id.tv_vip_badge
                                                                                                                                                                                        // tv_vip_badge is the last TextView lookup in this
                                                                                                                                                                                        // branch.
                                                                                                                                                                                        ViewBindings.findChildViewById<TextView>(
                                                                                                                                                                                            view, viewId
                                                                                                                                                                                        )
                                                                                                                                                                                            ?.let { tvVipBadge ->
                                                                                                                                                                                                viewId =
                                                                                                                                                                                                    io.legado.app.R.id.vip_card
                                                                                                                                                                                                // vip_card is a ConstraintLayout nested below the
                                                                                                                                                                                                // root. Once it is found, all twenty-three lookups
                                                                                                                                                                                                // have passed, the root is cast to ConstraintLayout
                                                                                                                                                                                                // and FragmentMyConfigBinding is built.
                                                                                                                                                                                                ViewBindings.findChildViewById<ConstraintLayout>(
                                                                                                                                                                                                    view, viewId
                                                                                                                                                                                                )
                                                                                                                                                                                                    ?.let { vipCard ->
                                                                                                                                                                                                        FragmentMyConfigBinding(
                                                                                                                                                                                                            view as ConstraintLayout,
                                                                                                                                                                                                            ivAvatar,
                                                                                                                                                                                                            profileHeader,
                                                                                                                                                                                                            titleBadgeRow,
                                                                                                                                                                                                            titleBar,
                                                                                                                                                                                                            tvAccountName,
                                                                                                                                                                                                            tvAccountSummary,
                                                                                                                                                                                                            tvAvatarBadge,
                                                                                                                                                                                                            tvBalanceValue,
                                                                                                                                                                                                            tvCardValue,
                                                                                                                                                                                                            tvCouponValue,
                                                                                                                                                                                                            tvExchangeValue,
                                                                                                                                                                                                            tvPointsValue,
                                                                                                                                                                                                            tvProfileAction,
                                                                                                                                                                                                            tvRefreshAction,
                                                                                                                                                                                                            tvSignAction,
                                                                                                                                                                                                            tvSvipButton,
                                                                                                                                                                                                            tvVipBadge,
                                                                                                                                                                                                            vipCard,
                                                                                                                                                                                                        )
                                                                                                                                                                                                    }
                                                                                                                                                                                            }
                                                                                                                                                                                    }
                                                                                                                                                                            }
                                                                                                                                                                    }
                                                                                                                                                            }
                                                                                                                                                    }
                                                                                                                                            }
                                                                                                                                    }
                                                                                                                            }
                                                                                                                    }
                                                                                                            }
                                                                                                    }
                                                                                            }
                                                                                    }
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // No views are looked up and requireView is not called here. The fragment and the
            // literal string "fragment" go to AlertUtils.checkFragment, and its result is returned
            // unchanged.
            3 -> return AlertUtils.checkFragment(p1 as Fragment, "fragment")

            // Same call as kind 3.
            4 -> return AlertUtils.checkFragment(p1 as Fragment, "fragment")

            // Delegates to the static bind of a ViewBinding-generated class on the fragment's root
            // view, instead of spelling out each lookup as the other branches do. The generated
            // method carries out its own required-child checks.
            5 -> return FragmentRssArticlesBinding.bind((p1 as Fragment).requireView())

            // RSS favorite configuration dialog under a FrameLayout root. Seven IDs are searched,
            // and six of the found views feed the constructor.
            6 -> {
                val view = (p1 as Fragment).requireView()
                // edit_group and edit_title are both looked up as ThemeEditText. They are separate
                // IDs and both are required.
                var viewId = io.legado.app.R.id.edit_group
                return ViewBindings.findChildViewById<ThemeEditText>(view, viewId)
                    ?.let { editGroup ->
                        viewId = io.legado.app.R.id.edit_title
                        // If edit_group exists but edit_title does not, the exception message
                        // names edit_title.
                        ViewBindings.findChildViewById<ThemeEditText>(view, viewId)
                            ?.let { editTitle ->
                                viewId = io.legado.app.R.id.tool_bar
                                // tool_bar is the appcompat Toolbar, as in the other dialog
                                // branches.
                                ViewBindings.findChildViewById<Toolbar>(view, viewId)
                                    ?.let { toolBar ->
                                        viewId = io.legado.app.R.id.tv_cancel
                                        // tv_cancel, tv_footer_left and tv_ok are each looked up
                                        // as AccentTextView, in that order.
                                        ViewBindings.findChildViewById<AccentTextView>(view, viewId)
                                            ?.let { tvCancel ->
                                                viewId =
                                                    io.legado.app.R.id.tv_footer_left
                                                // tv_footer_left is searched only after tv_cancel
                                                // has been found.
                                                ViewBindings.findChildViewById<AccentTextView>(view, viewId)
                                                    ?.let { tvFooterLeft ->
                                                        viewId = io.legado.app.R.id.tv_ok
                                                        // tv_ok is the last view handed to the constructor
                                                        // in this branch.
                                                        ViewBindings.findChildViewById<AccentTextView>(view, viewId)
                                                            ?.let { tvOk ->
                                                                viewId =
                                                                    io.legado.app.R.id.vw_bg
                                                                // vw_bg must exist, but the underscore discards the
                                                                // found view. A missing vw_bg still throws with that
                                                                // ID, even though the constructor does not receive
                                                                // it.
                                                                ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                                                                    ?.let { _ ->
                                                                        DialogRssFavoriteConfigBinding(
                                                                            view as FrameLayout,
                                                                            editGroup,
                                                                            editTitle,
                                                                            toolBar,
                                                                            tvCancel,
                                                                            tvFooterLeft,
                                                                            tvOk,
                                                                        )
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Same as kind 5: binds FragmentRssArticlesBinding from the fragment's root view.
            7 -> return FragmentRssArticlesBinding.bind((p1 as Fragment).requireView())

            // Content-edit dialog, bound through its generated static bind on the fragment's root
            // view.
            8 -> return DialogContentEditBinding.bind((p1 as Fragment).requireView())

            // Rule-search dialog, also bound through its generated static bind.
            9 -> return DialogRuleSearchBinding.bind((p1 as Fragment).requireView())

            // Same AlertUtils call as kind 3.
            10 -> return AlertUtils.checkFragment(p1 as Fragment, "fragment")

            // Web-view dialog: a LinearLayout root with three required children.
            11 -> {
                val view = (p1 as Fragment).requireView()
                // custom_web_view and web_view_container are both looked up as FrameLayout. Both
                // are searched separately and both are passed to the constructor.
                var viewId = io.legado.app.R.id.custom_web_view
                return ViewBindings.findChildViewById<FrameLayout>(view, viewId)
                    ?.let { customWebView ->
                        viewId = io.legado.app.R.id.tv_title
                        // If custom_web_view is present but tv_title is not, the message names
                        // tv_title.
                        ViewBindings.findChildViewById<TextView>(view, viewId)
                            ?.let { tvTitle ->
                                viewId = io.legado.app.R.id.web_view_container
                                // web_view_container is the final lookup. Once it is found, the
                                // root is cast to LinearLayout.
                                ViewBindings.findChildViewById<FrameLayout>(view, viewId)
                                    ?.let { webViewContainer ->
                                        DialogWebViewBinding(
                                            view as LinearLayout,
                                            customWebView,
                                            tvTitle,
                                            webViewContainer,
                                        )
                                    }
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Code-view dialog: two children, code_view then tool_bar, under a LinearLayout root.
            12 -> {
                val view = (p1 as Fragment).requireView()
                var viewId = io.legado.app.R.id.code_view
                // code_view is looked up as the app's CodeView widget.
                return ViewBindings.findChildViewById<CodeView>(view, viewId)
                    ?.let { codeView ->
                        viewId = io.legado.app.R.id.tool_bar
                        // If the toolbar is missing, the message names tool_bar, because viewId
                        // was reassigned just before this lookup.
                        ViewBindings.findChildViewById<Toolbar>(view, viewId)
                            ?.let { toolBar ->
                                DialogCodeViewBinding(view as LinearLayout, codeView, toolBar)
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Same AlertUtils call as kind 3.
            13 -> return AlertUtils.checkFragment(p1 as Fragment, "fragment")

            // Help-search dialog under a ConstraintLayout root. Nine IDs are searched, and eight
            // of the found views go to the constructor.
            14 -> {
                val view = (p1 as Fragment).requireView()
                // clear_btn is typed ImageView, so an ImageButton, being an ImageView subclass,
                // also fits.
                var viewId = io.legado.app.R.id.clear_btn
                return ViewBindings.findChildViewById<ImageView>(view, viewId)
                    ?.let { clearBtn ->
                        viewId = io.legado.app.R.id.empty_state_layout
                        // empty_state_layout and initial_state_layout are distinct LinearLayouts,
                        // and both are required.
                        ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                            ?.let { emptyStateLayout ->
                                viewId = io.legado.app.R.id.initial_state_layout
                                // initial_state_layout is searched only once empty_state_layout
                                // exists.
                                ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                                    ?.let { initialStateLayout ->
                                        viewId =
                                            io.legado.app.R.id.loading_indicator
                                        // loading_indicator is a platform ProgressBar, unlike the
                                        // RotateLoading looked up in kind 1.
                                        ViewBindings.findChildViewById<ProgressBar>(view, viewId)
                                            ?.let { loadingIndicator ->
                                                viewId =
                                                    io.legado.app.R.id.recycler_view
                                                // Here recycler_view is a plain RecyclerView, and
                                                // the branch searches only this fragment's view.
                                                ViewBindings.findChildViewById<RecyclerView>(view, viewId)
                                                    ?.let { recyclerView ->
                                                        viewId =
                                                            io.legado.app.R.id.result_count_text
                                                        // result_count_text is a required TextView. If it is
                                                        // absent, the later search_bar_layout,
                                                        // search_edit_text and tool_bar lookups are skipped.
                                                        ViewBindings.findChildViewById<TextView>(view, viewId)
                                                            ?.let { resultCountText ->
                                                                viewId =
                                                                    io.legado.app.R.id.search_bar_layout
                                                                // search_bar_layout is only checked for presence,
                                                                // because the underscore discards the found
                                                                // FrameLayout.
                                                                ViewBindings.findChildViewById<FrameLayout>(
                                                                    view, viewId
                                                                )
                                                                    ?.let { _ ->
                                                                        viewId =
                                                                            io.legado.app.R.id.search_edit_text
                                                                        // search_edit_text is a platform EditText, unlike
                                                                        // the ThemeEditText fields of kinds 6 and 18.
                                                                        ViewBindings.findChildViewById<EditText>(
                                                                            view, viewId
                                                                        )
                                                                            ?.let { searchEditText ->
                                                                                viewId =
                                                                                    io.legado.app.R.id.tool_bar
                                                                                // tool_bar comes last. Only after it is found is the
                                                                                // root cast to ConstraintLayout.
                                                                                ViewBindings.findChildViewById<Toolbar>(
                                                                                    view, viewId
                                                                                )
                                                                                    ?.let { toolBar ->
                                                                                        DialogHelpSearchBinding(
                                                                                            view as ConstraintLayout,
                                                                                            clearBtn,
                                                                                            emptyStateLayout,
                                                                                            initialStateLayout,
                                                                                            loadingIndicator,
                                                                                            recyclerView,
                                                                                            resultCountText,
                                                                                            searchEditText,
                                                                                            toolBar,
                                                                                        )
                                                                                    }
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Photo-view dialog with a single required child.
            15 -> {
                val view = (p1 as Fragment).requireView()
                // viewId can be a val here because only one lookup runs, so nothing ever reassigns
                // it before the elvis reads it.
                val viewId = io.legado.app.R.id.photo_view
                // photo_view is looked up as the app's PhotoView. A miss throws with photo_view's
                // name, and a found view is wrapped together with the root cast to
                // ConstraintLayout.
                return ViewBindings.findChildViewById<PhotoView>(view, viewId)
                    ?.let { photoView -> DialogPhotoViewBinding(view as ConstraintLayout, photoView) }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Text-view dialog: five required children under a ConstraintLayout root.
            16 -> {
                val view = (p1 as Fragment).requireView()
                // badge_view is looked up as the app's BadgeView.
                var viewId = io.legado.app.R.id.badge_view
                return ViewBindings.findChildViewById<BadgeView>(view, viewId)
                    ?.let { badgeView ->
                        viewId = io.legado.app.R.id.help_selector_layout
                        // help_selector_layout is a FrameLayout and must exist before help_spinner
                        // is searched.
                        ViewBindings.findChildViewById<FrameLayout>(view, viewId)
                            ?.let { helpSelectorLayout ->
                                viewId = io.legado.app.R.id.help_spinner
                                // help_spinner is a platform Spinner.
                                ViewBindings.findChildViewById<Spinner>(view, viewId)
                                    ?.let { helpSpinner ->
                                        viewId = io.legado.app.R.id.text_view
                                        // text_view is handed on with the static type
                                        // ScrollTextView.
                                        ViewBindings.findChildViewById<ScrollTextView>(view, viewId)
                                            ?.let { textView ->
                                                viewId = io.legado.app.R.id.tool_bar
                                                // The toolbar lookup closes the chain, after which
                                                // DialogTextViewBinding is built.
                                                ViewBindings.findChildViewById<Toolbar>(view, viewId)
                                                    ?.let { toolBar ->
                                                        DialogTextViewBinding(
                                                            view as ConstraintLayout,
                                                            badgeView,
                                                            helpSelectorLayout,
                                                            helpSpinner,
                                                            textView,
                                                            toolBar,
                                                        )
                                                    }
                                            }
                                    }
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Same AlertUtils call as kind 3.
            17 -> return AlertUtils.checkFragment(p1 as Fragment, "fragment")

            // Variable dialog under a FrameLayout root, with three required children: tool_bar,
            // tv_comment and tv_variable.
            18 -> {
                val view = (p1 as Fragment).requireView()
                var viewId = io.legado.app.R.id.tool_bar
                // The Toolbar is searched first here, so a missing toolbar is reported before
                // either text field is tried.
                return ViewBindings.findChildViewById<Toolbar>(view, viewId)
                    ?.let { toolBar ->
                        viewId = io.legado.app.R.id.tv_comment
                        // tv_comment is looked up as a TextView.
                        ViewBindings.findChildViewById<TextView>(view, viewId)
                            ?.let { tvComment ->
                                viewId = io.legado.app.R.id.tv_variable
                                // tv_variable is looked up as a ThemeEditText. If it is missing,
                                // the message names tv_variable.
                                ViewBindings.findChildViewById<ThemeEditText>(view, viewId)
                                    ?.let { tvVariable ->
                                        DialogVariableBinding(
                                            view as FrameLayout,
                                            toolBar,
                                            tvComment,
                                            tvVariable,
                                        )
                                    }
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Same AlertUtils call as kind 3.
            19 -> return AlertUtils.checkFragment(p1 as Fragment, "fragment")

            // Bookshelf page: a TitleBar and a ViewPager under a LinearLayout root.
            20 -> {
                val view = (p1 as Fragment).requireView()
                var viewId = io.legado.app.R.id.title_bar
                // If title_bar is missing, view_pager_bookshelf is never searched.
                return ViewBindings.findChildViewById<TitleBar>(view, viewId)
                    ?.let { titleBar ->
                        viewId = io.legado.app.R.id.view_pager_bookshelf
                        // ViewPager is the androidx.viewpager class imported at the top, not
                        // ViewPager2.
                        ViewBindings.findChildViewById<ViewPager>(view, viewId)
                            ?.let { viewPagerBookshelf ->
                                FragmentBookshelf1Binding(
                                    view as LinearLayout,
                                    titleBar,
                                    viewPagerBookshelf,
                                )
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Video-settings dialog whose root is cast to NestedScrollView. It has six required
            // children.
            21 -> {
                val view = (p1 as Fragment).requireView()
                // The four CheckBoxes are searched in the order cb_auto_play,
                // cb_full_bottom_progress, cb_mute_play, cb_start_full. The first missing one is
                // the only one reported.
                var viewId = io.legado.app.R.id.cb_auto_play
                return ViewBindings.findChildViewById<CheckBox>(view, viewId)
                    ?.let { cbAutoPlay ->
                        viewId = io.legado.app.R.id.cb_full_bottom_progress
                        // A miss here means cb_auto_play was found. The message names
                        // cb_full_bottom_progress.
                        ViewBindings.findChildViewById<CheckBox>(view, viewId)
                            ?.let { cbFullBottomProgress ->
                                viewId = io.legado.app.R.id.cb_mute_play
                                // cb_mute_play is searched only after both earlier CheckBoxes
                                // exist.
                                ViewBindings.findChildViewById<CheckBox>(view, viewId)
                                    ?.let { cbMutePlay ->
                                        viewId = io.legado.app.R.id.cb_start_full
                                        // cb_start_full is the last CheckBox in the chain.
                                        ViewBindings.findChildViewById<CheckBox>(view, viewId)
                                            ?.let { cbStartFull ->
                                                viewId = io.legado.app.R.id.ct_start_full
                                                // ct_start_full is a LinearLayout, a different ID
                                                // from the cb_start_full CheckBox found just before.
                                                ViewBindings.findChildViewById<LinearLayout>(view, viewId)
                                                    ?.let { ctStartFull ->
                                                        viewId =
                                                            io.legado.app.R.id.tv_press_speed
                                                        // tv_press_speed is the final lookup. The root is
                                                        // then cast to NestedScrollView.
                                                        ViewBindings.findChildViewById<TextView>(view, viewId)
                                                            ?.let { tvPressSpeed ->
                                                                DialogVideoSettingsBinding(
                                                                    view as NestedScrollView,
                                                                    cbAutoPlay,
                                                                    cbFullBottomProgress,
                                                                    cbMutePlay,
                                                                    cbStartFull,
                                                                    ctStartFull,
                                                                    tvPressSpeed,
                                                                )
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }

            // Same AlertUtils call as kind 3.
            22 -> return AlertUtils.checkFragment(p1 as Fragment, "fragment")

            else -> {
                // Fallback for every kind not matched above, including 23 and higher and any
                // negative value. It builds the audio skip-credits dialog with a NestedScrollView
                // root.
                val view = (p1 as Fragment).requireView()
                // close_credits and open_credits are both looked up as the app's DetailSeekBar.
                var viewId = io.legado.app.R.id.close_credits
                // close_credits is searched first, so if both are missing only close_credits is
                // named.
                return ViewBindings.findChildViewById<DetailSeekBar>(view, viewId)
                    ?.let { closeCredits ->
                        viewId = io.legado.app.R.id.open_credits
                        // If close_credits exists but open_credits does not, the exception message
                        // names open_credits.
                        ViewBindings.findChildViewById<DetailSeekBar>(view, viewId)
                            ?.let { openCredits ->
                                DialogAudioSkipCreditsBinding(
                                    view as NestedScrollView,
                                    closeCredits,
                                    openCredits,
                                )
                            }
                    }
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
            }
        }
    }
}
