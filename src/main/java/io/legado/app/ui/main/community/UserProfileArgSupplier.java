/*
 * Backs several Function0 slots of the user profile screen, one per type: it reads the userId,
 * userName, userAvatar and userSummary intent extras, handles the follow button, and opens the
 * account screen. Name and summary fall back to fixed text when blank, the avatar to null, and
 * userId to 0; the two action branches return Unit.
 */
package io.legado.app.ui.main.community;

import android.content.Intent;

import io.legado.app.ui.chacha.ChaChaAccountActivity;

import kotlin.text.StringsKt;

public final class UserProfileArgSupplier implements kotlin.jvm.functions.Function0<Object> {
    // selects which value or action this supplier provides
    public final int type;
    public final CommunityUserProfileActivity activity;

    public UserProfileArgSupplier(int i, CommunityUserProfileActivity communityUserProfileActivity) {
        this.type = i;
        this.activity = communityUserProfileActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CommunityUserProfileActivity communityUserProfileActivity = this.activity;
        String str = null;
        switch (i) {
            case 0: {
                int state = CommunityUserProfileActivity.DEFAULT_STATE;
                // Unlike the post list section id, the id is returned as is, 0 when absent, rather
                // than null; the follow branch below tests it for > 0.
                return Long.valueOf(communityUserProfileActivity.getIntent().getLongExtra("userId", 0L));
            }
            case 1: {
                int state = CommunityUserProfileActivity.DEFAULT_STATE;
                // On one's own profile the follow button opens the account screen instead of
                // toggling a follow.
                if (communityUserProfileActivity.isSelf()) {
                    Intent intent = new Intent(communityUserProfileActivity, ChaChaAccountActivity.class);
                    intent.addFlags(268435456);
                    communityUserProfileActivity.startActivity(intent);
                    return unit;
                }
                // isBusy blocks a second ToggleFollowTask while one is pending, and ids of
                // 0 or below never start one.
                if (!communityUserProfileActivity.isBusy && communityUserProfileActivity.getUserId() > 0) {
                    // The flag is raised before toggleFollow runs, and this supplier never lowers
                    // it.
                    communityUserProfileActivity.isBusy = true;
                    communityUserProfileActivity.toggleFollow();
                }
                return unit;
            }
            case 2: {
                int state = CommunityUserProfileActivity.DEFAULT_STATE;
                String stringExtra = communityUserProfileActivity.getIntent().getStringExtra("userName");
                if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
                    str = stringExtra;
                }
                // A missing or blank name shows "社区用户"; a real name is returned untrimmed.
                return str != null ? str : "社区用户";
            }
            case 3: {
                int state = CommunityUserProfileActivity.DEFAULT_STATE;
                String stringExtra = communityUserProfileActivity.getIntent().getStringExtra("userAvatar");
                // Blank avatar text is treated as absent and gives null.
                return (stringExtra == null || StringsKt.isBlank(stringExtra)) ? null : stringExtra;
            }
            case 4: {
                int state = CommunityUserProfileActivity.DEFAULT_STATE;
                String stringExtra = communityUserProfileActivity.getIntent().getStringExtra("userSummary");
                if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
                    str = stringExtra;
                }
                // Same fallback pattern as the name, with a fixed placeholder summary for missing
                // or blank text.
                return str != null ? str : "这个人还没有填写简介";
            }
            default: {
                int state = CommunityUserProfileActivity.DEFAULT_STATE;
                // Any type above 4 opens the account screen with FLAG_ACTIVITY_NEW_TASK and no
                // login check.
                Intent intent = new Intent(communityUserProfileActivity, ChaChaAccountActivity.class);
                intent.addFlags(268435456);
                communityUserProfileActivity.startActivity(intent);
                return unit;
            }
        }
    }
}
