package io.legado.app.ui.main.community;

import android.view.View;

/**
 * Wraps a no-argument action for a view click. Every type value runs the same action, so the type
 * does not change what a click does.
 */
public final class ActionClickListener implements View.OnClickListener {
    // selects which screen's click this listener handles
    public final int type;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public ActionClickListener(int i, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        this.type = i;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        kotlin.jvm.functions.Function0<kotlin.Unit> action = this.action;
        switch (i) {
            case 0: {
                int state = CommunityMessageActivity.VERSION;
                // The action's return value is ignored; only its side effects count.
                action.invoke();
                return;
            }
            case 1: {
                int state = CommunityPostDetailActivity.defaultValue;
                action.invoke();
                return;
            }
            case 2: {
                int state = CommunityPublishPostActivity.initialState;
                action.invoke();
                return;
            }
            case 3: {
                int state = CommunityReviewCommentActivity.defaultValue;
                action.invoke();
                return;
            }
            default: {
                int state = CommunityUserProfileActivity.DEFAULT_STATE;
                action.invoke();
                return;
            }
        }
    }
}
