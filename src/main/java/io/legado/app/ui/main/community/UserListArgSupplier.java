/*
 * Reads the user list screen's launch arguments from its intent: type 0 gives the list mode,
 * falling back to "online", and any other type gives the search keyword or null.
 */
package io.legado.app.ui.main.community;

import kotlin.text.StringsKt;

public final class UserListArgSupplier implements kotlin.jvm.functions.Function0<Object> {
    // selects which intent extra is read
    public final int type;
    public final CommunityUserListActivity activity;

    public UserListArgSupplier(CommunityUserListActivity communityUserListActivity, int i) {
        this.type = i;
        this.activity = communityUserListActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        String str = null;
        CommunityUserListActivity communityUserListActivity = this.activity;
        switch (i) {
            case 0: {
                int page = CommunityUserListActivity.FIRST_PAGE;
                String stringExtra = communityUserListActivity.getIntent().getStringExtra("mode");
                if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
                    str = stringExtra;
                }
                // e.g. an absent or "  " mode yields "online", the same mode the profile menu
                // passes for its online-users entry.
                return str != null ? str : "online";
            }
            default: {
                int page = CommunityUserListActivity.FIRST_PAGE;
                String stringExtra = communityUserListActivity.getIntent().getStringExtra("keyword");
                // str is still null here, so a missing or blank keyword returns null rather than
                // an empty string.
                return (stringExtra == null || StringsKt.isBlank(stringExtra)) ? str : stringExtra;
            }
        }
    }
}
