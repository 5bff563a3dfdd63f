/*
 * Supplies the post list screen's launch arguments from its intent, one per type: a section id, a
 * section name, a list mode or a search keyword. Missing or blank values become null, except the
 * mode, which falls back to "section".
 */
package io.legado.app.ui.main.community;

import kotlin.text.StringsKt;

public final class PostListArgSupplier implements kotlin.jvm.functions.Function0<Object> {
    // selects which intent extra is read
    public final int type;
    public final CommunityPostListActivity activity;

    public PostListArgSupplier(CommunityPostListActivity communityPostListActivity, int i) {
        this.type = i;
        this.activity = communityPostListActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        CommunityPostListActivity communityPostListActivity = this.activity;
        Object obj = null;
        switch (i) {
            case 0: {
                int version = CommunityPostListActivity.VERSION;
                long longExtra = communityPostListActivity.getIntent().getLongExtra("sectionId", 0L);
                // Only a positive id counts; the default 0 and any negative value leave obj null.
                if (longExtra > 0) {
                    obj = Long.valueOf(longExtra);
                }
                return obj;
            }
            case 1: {
                int version = CommunityPostListActivity.VERSION;
                String stringExtra = communityPostListActivity.getIntent().getStringExtra("sectionName");
                // Blank names, such as "  ", are treated like a missing extra and give null.
                return (stringExtra == null || StringsKt.isBlank(stringExtra)) ? null : stringExtra;
            }
            case 2: {
                int version = CommunityPostListActivity.VERSION;
                String stringExtra = communityPostListActivity.getIntent().getStringExtra("mode");
                if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
                    obj = stringExtra;
                }
                // e.g. a missing or "  " mode yields "section", while "history" is returned
                // unchanged.
                return obj != null ? obj : "section";
            }
            default: {
                int version = CommunityPostListActivity.VERSION;
                String stringExtra = communityPostListActivity.getIntent().getStringExtra("keyword");
                // Any type above 2 reads the keyword, returning null for absent or blank text.
                return (stringExtra == null || StringsKt.isBlank(stringExtra)) ? null : stringExtra;
            }
        }
    }
}
