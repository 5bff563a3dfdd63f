/*
 * Runs one entry of CommunityProfileActivity's profile menu per type and always returns Unit, so
 * it can back a Kotlin Function0. Types 0 to 11 each open a fixed target: a user list through
 * openUserList, a post list through openPostList with a mode string, or an activity started with
 * FLAG_ACTIVITY_NEW_TASK. Only the default branch checks the login state; it opens the message
 * screen, or the account screen when no session exists.
 */
package io.legado.app.ui.main.community;

import android.content.Intent;

import io.legado.app.chacha.ChaChaSessionStore;
import io.legado.app.ui.chacha.ChaChaAccountActivity;

public final class ProfileActionSupplier implements kotlin.jvm.functions.Function0<Object> {
    // selects which profile entry was chosen
    public final int type;
    public final CommunityProfileActivity activity;

    public ProfileActionSupplier(CommunityProfileActivity communityProfileActivity, int i) {
        this.type = i;
        this.activity = communityProfileActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CommunityProfileActivity communityProfileActivity = this.activity;
        switch (i) {
            case 0: {
                int state = CommunityProfileActivity.initialState;
                // Types 0 and 2 open user lists with mode "fan" or "follow" and true, while type 7
                // uses "online" with false; what the flag controls is decided inside openUserList.
                communityProfileActivity.openUserList("fan", true);
                return unit;
            }
            case 1: {
                int state = CommunityProfileActivity.initialState;
                // Post list modes by type are 1 "following", 3 "myFollowing", 4 "collection", 5
                // "liked", 6 "history" and 9 "pendingReview".
                communityProfileActivity.openPostList("following");
                return unit;
            }
            case 2: {
                int state = CommunityProfileActivity.initialState;
                communityProfileActivity.openUserList("follow", true);
                return unit;
            }
            case 3: {
                int state = CommunityProfileActivity.initialState;
                communityProfileActivity.openPostList("myFollowing");
                return unit;
            }
            case 4: {
                int state = CommunityProfileActivity.initialState;
                communityProfileActivity.openPostList("collection");
                return unit;
            }
            case 5: {
                int state = CommunityProfileActivity.initialState;
                communityProfileActivity.openPostList("liked");
                return unit;
            }
            case 6: {
                int state = CommunityProfileActivity.initialState;
                communityProfileActivity.openPostList("history");
                return unit;
            }
            case 7: {
                int state = CommunityProfileActivity.initialState;
                communityProfileActivity.openUserList("online", false);
                return unit;
            }
            case 8: {
                int state = CommunityProfileActivity.initialState;
                // Types 8, 10 and 11 start the report record, comment review and account screens
                // without any login check.
                Intent intent = new Intent(communityProfileActivity, CommunityReportRecordActivity.class);
                intent.addFlags(268435456);
                communityProfileActivity.startActivity(intent);
                return unit;
            }
            case 9: {
                int state = CommunityProfileActivity.initialState;
                communityProfileActivity.openPostList("pendingReview");
                return unit;
            }
            case 10: {
                int state = CommunityProfileActivity.initialState;
                Intent intent = new Intent(communityProfileActivity, CommunityReviewCommentActivity.class);
                intent.addFlags(268435456);
                communityProfileActivity.startActivity(intent);
                return unit;
            }
            case 11: {
                int state = CommunityProfileActivity.initialState;
                Intent intent = new Intent(communityProfileActivity, ChaChaAccountActivity.class);
                intent.addFlags(268435456);
                communityProfileActivity.startActivity(intent);
                return unit;
            }
            default: {
                int state = CommunityProfileActivity.initialState;
                // Any type above 11, or a negative one, lands here; without a session the user
                // goes to the account screen instead of messages.
                if (!ChaChaSessionStore.INSTANCE.isLogin()) {
                    Intent intent = new Intent(communityProfileActivity, ChaChaAccountActivity.class);
                    intent.addFlags(268435456);
                    communityProfileActivity.startActivity(intent);
                    return unit;
                }
                Intent intent = new Intent(communityProfileActivity, CommunityMessageActivity.class);
                intent.addFlags(268435456);
                communityProfileActivity.startActivity(intent);
                return unit;
            }
        }
    }
}
