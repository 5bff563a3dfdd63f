/*
 * Gives typed access to the my page's views under a ConstraintLayout root. bind looks up each of
 * the eighteen children by id and passes them to the constructor, which stores them without
 * checks. There is no inflate, so the caller supplies a tree that is already built.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.image.CircleImageView;

/**
 * Binding of fragment_my_config: the my page's account header, stats, VIP card and the entry list
 * (pre_fragment).
 */
public final class FragmentMyConfigBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CircleImageView ivAvatar;
    public final LinearLayout profileHeader;
    public final LinearLayout titleBadgeRow;
    public final TitleBar titleBar;
    public final TextView tvAccountName;
    public final TextView tvAccountSummary;
    public final TextView tvAvatarBadge;
    public final TextView tvBalanceValue;
    public final TextView tvCardValue;
    public final TextView tvCouponValue;
    public final TextView tvExchangeValue;
    public final TextView tvPointsValue;
    public final TextView tvProfileAction;
    public final TextView tvRefreshAction;
    public final TextView tvSignAction;
    public final TextView tvSvipButton;
    public final TextView tvVipBadge;
    public final ConstraintLayout vipCard;

    /**
     * Parameters run in alphabetical order of field name, the same order bind passes its lookups
     * in. Thirteen of them are TextViews, so a call that puts two in the wrong place still
     * compiles and only shows up as the wrong label on screen.
     */
    public FragmentMyConfigBinding(ConstraintLayout rootView, CircleImageView ivAvatar,
            LinearLayout profileHeader, LinearLayout titleBadgeRow, TitleBar titleBar,
            TextView tvAccountName, TextView tvAccountSummary, TextView tvAvatarBadge,
            TextView tvBalanceValue, TextView tvCardValue, TextView tvCouponValue,
            TextView tvExchangeValue, TextView tvPointsValue, TextView tvProfileAction,
            TextView tvRefreshAction, TextView tvSignAction, TextView tvSvipButton,
            TextView tvVipBadge, ConstraintLayout vipCard) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.profileHeader = profileHeader;
        this.titleBadgeRow = titleBadgeRow;
        this.titleBar = titleBar;
        this.tvAccountName = tvAccountName;
        this.tvAccountSummary = tvAccountSummary;
        this.tvAvatarBadge = tvAvatarBadge;
        this.tvBalanceValue = tvBalanceValue;
        this.tvCardValue = tvCardValue;
        this.tvCouponValue = tvCouponValue;
        this.tvExchangeValue = tvExchangeValue;
        this.tvPointsValue = tvPointsValue;
        this.tvProfileAction = tvProfileAction;
        this.tvRefreshAction = tvRefreshAction;
        this.tvSignAction = tvSignAction;
        this.tvSvipButton = tvSvipButton;
        this.tvVipBadge = tvVipBadge;
        this.vipCard = vipCard;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, so callers can use layout
     * methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup returns null when the layout has no view with that id, and that null is stored
     * as it is. The cast is evaluated first, so a root that is not a ConstraintLayout throws
     * ClassCastException before any lookup runs.
     */
    public static FragmentMyConfigBinding bind(View root) {
        return new FragmentMyConfigBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.iv_avatar),
                ViewBindings.findChildViewById(root, R.id.profile_header),
                ViewBindings.findChildViewById(root, R.id.title_badge_row),
                ViewBindings.findChildViewById(root, R.id.title_bar),
                ViewBindings.findChildViewById(root, R.id.tv_account_name),
                ViewBindings.findChildViewById(root, R.id.tv_account_summary),
                ViewBindings.findChildViewById(root, R.id.tv_avatar_badge),
                ViewBindings.findChildViewById(root, R.id.tv_balance_value),
                ViewBindings.findChildViewById(root, R.id.tv_card_value),
                ViewBindings.findChildViewById(root, R.id.tv_coupon_value),
                ViewBindings.findChildViewById(root, R.id.tv_exchange_value),
                ViewBindings.findChildViewById(root, R.id.tv_points_value),
                ViewBindings.findChildViewById(root, R.id.tv_profile_action),
                ViewBindings.findChildViewById(root, R.id.tv_refresh_action),
                ViewBindings.findChildViewById(root, R.id.tv_sign_action),
                ViewBindings.findChildViewById(root, R.id.tv_svip_button),
                ViewBindings.findChildViewById(root, R.id.tv_vip_badge),
                ViewBindings.findChildViewById(root, R.id.vip_card));
    }
}
