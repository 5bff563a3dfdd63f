/*
 * Answers dialogs raised from the post detail screen, with the type chosen at construction. Type 0
 * turns the index of a picked list item into a submitPostAction call, type 1 confirms deletion by
 * launching DeletePostAction, and any other type launches PostDetailPayCoroutine. Both launches
 * run in the activity's lifecycle scope.
 */
package io.legado.app.ui.main.community;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

public final class PostDetailDialogListener implements DialogInterface.OnClickListener {
    // selects which dialog this listener answers
    public final int type;
    public final CommunityPostDetailActivity activity;

    public PostDetailDialogListener(CommunityPostDetailActivity communityPostDetailActivity, int i) {
        this.type = i;
        this.activity = communityPostDetailActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        CommunityPostDetailActivity communityPostDetailActivity = this.activity;
        switch (type) {
            case 0: {
                int state = CommunityPostDetailActivity.defaultValue;
                // Items 0 to 5 map to submitPostAction(i / 2 + 1, i even ? 1 : 0); e.g. item 3
                // gives (2, 0) and item 4 gives (3, 1). Any other value, such as a negative button
                // code, does nothing.
                if (i == 0) {
                    communityPostDetailActivity.submitPostAction(1, 1);
                    return;
                }
                if (i == 1) {
                    communityPostDetailActivity.submitPostAction(1, 0);
                    return;
                }
                if (i == 2) {
                    communityPostDetailActivity.submitPostAction(2, 1);
                    return;
                }
                if (i == 3) {
                    communityPostDetailActivity.submitPostAction(2, 0);
                    return;
                } else if (i == 4) {
                    communityPostDetailActivity.submitPostAction(3, 1);
                    return;
                } else {
                    if (i != 5) {
                        return;
                    }
                    communityPostDetailActivity.submitPostAction(3, 0);
                    return;
                }
            }
            case 1: {
                int state = CommunityPostDetailActivity.defaultValue;
                // Reached from the delete confirmation built in PostDetailClickListener case 1;
                // being in the lifecycle scope, the coroutine is cancelled if the activity is
                // destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(communityPostDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new DeletePostAction(communityPostDetailActivity).invoke(cont));
                return;
            }
            default: {
                int state = CommunityPostDetailActivity.defaultValue;
                // Any type other than 0 and 1 lands here, so the pay coroutine also runs for
                // unexpected types.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(communityPostDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new PostDetailPayCoroutine(communityPostDetailActivity).invoke(cont));
                return;
            }
        }
    }
}
