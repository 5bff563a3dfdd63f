/*
 * Click listener for the user profile screen: type 0 only shows a toast that the feature is under
 * development, and any other type calls loadPosts(false) on the activity.
 */
package io.legado.app.ui.main.community;

import android.view.View;

import io.legado.app.utils.ToastUtils;

public final class UserProfileClickListener implements View.OnClickListener {
    // selects which view of the user profile was clicked
    public final int type;
    public final CommunityUserProfileActivity activity;

    public UserProfileClickListener(int i, CommunityUserProfileActivity communityUserProfileActivity) {
        this.type = i;
        this.activity = communityUserProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CommunityUserProfileActivity communityUserProfileActivity = this.activity;
        switch (i) {
            case 0: {
                int state = CommunityUserProfileActivity.DEFAULT_STATE;
                ToastUtils.INSTANCE.showToast(communityUserProfileActivity, "正在开发中");
                return;
            }
            default: {
                int state = CommunityUserProfileActivity.DEFAULT_STATE;
                // false is the only value this listener ever passes; what it selects is decided
                // inside loadPosts.
                communityUserProfileActivity.loadPosts(false);
                return;
            }
        }
    }
}
