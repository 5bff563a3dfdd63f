/*
 * Click listener for two entry views of the profile screen. Type 0 always opens the account
 * screen, and any other type opens the post publish screen when a session exists, otherwise the
 * account screen.
 */
package io.legado.app.ui.main.community;

import android.content.Intent;
import android.view.View;

import io.legado.app.chacha.ChaChaSessionStore;
import io.legado.app.ui.chacha.ChaChaAccountActivity;

public final class ProfileClickListener implements View.OnClickListener {
    // selects which view of the profile screen was clicked
    public final int type;
    public final CommunityProfileActivity activity;

    public ProfileClickListener(CommunityProfileActivity communityProfileActivity, int i) {
        this.type = i;
        this.activity = communityProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CommunityProfileActivity communityProfileActivity = this.activity;
        switch (i) {
            case 0: {
                int state = CommunityProfileActivity.initialState;
                Intent intent = new Intent(communityProfileActivity, ChaChaAccountActivity.class);
                // The account screen opens here without a login check, so it is reachable whether
                // or not a session exists.
                intent.addFlags(268435456);
                communityProfileActivity.startActivity(intent);
                return;
            }
            default: {
                int state = CommunityProfileActivity.initialState;
                // Login is checked before publishing, and the publish screen starts without a
                // postId extra, unlike the edit path in PostDetailClickListener.
                if (ChaChaSessionStore.INSTANCE.isLogin()) {
                    Intent intent = new Intent(communityProfileActivity, CommunityPublishPostActivity.class);
                    intent.addFlags(268435456);
                    communityProfileActivity.startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(communityProfileActivity, ChaChaAccountActivity.class);
                    intent.addFlags(268435456);
                    communityProfileActivity.startActivity(intent);
                    return;
                }
            }
        }
    }
}
