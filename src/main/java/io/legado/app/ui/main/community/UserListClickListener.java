/*
 * Click listener for one row of the user list that opens that user's profile, passing the user
 * info with the row's label and detail strings. Both branches make the same call, so the type
 * value does not change the result.
 */
package io.legado.app.ui.main.community;

import android.view.View;

import io.legado.app.chacha.ChaChaUserInfo;

public final class UserListClickListener implements View.OnClickListener {
    public final int type;
    public final CommunityUserListActivity activity;
    public final ChaChaUserInfo userInfo;
    public final String label;
    public final String detail;

    /**
     * Unlike the field order, type is the last constructor argument.
     */
    public UserListClickListener(CommunityUserListActivity communityUserListActivity, ChaChaUserInfo chaChaUserInfo, String label, String detail, int i) {
        this.type = i;
        this.activity = communityUserListActivity;
        this.userInfo = chaChaUserInfo;
        this.label = label;
        this.detail = detail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        String detail = this.detail;
        String label = this.label;
        ChaChaUserInfo chaChaUserInfo = this.userInfo;
        CommunityUserListActivity communityUserListActivity = this.activity;
        switch (i) {
            case 0: {
                int page = CommunityUserListActivity.FIRST_PAGE;
                // The activity gets the label and detail captured when the listener was built, not
                // values read at click time.
                communityUserListActivity.openUserProfile(chaChaUserInfo, label, detail);
                return;
            }
            default: {
                int page = CommunityUserListActivity.FIRST_PAGE;
                communityUserListActivity.openUserProfile(chaChaUserInfo, label, detail);
                return;
            }
        }
    }
}
