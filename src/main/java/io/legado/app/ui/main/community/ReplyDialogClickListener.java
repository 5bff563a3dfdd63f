/*
 * When a dialog button is pressed, reads and trims the text typed into the input. It then launches
 * a ReportTargetAction with the mode, post id, title and that text in the activity's lifecycle
 * scope.
 */
package io.legado.app.ui.main.community;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;


public final class ReplyDialogClickListener implements DialogInterface.OnClickListener {
    public final CommunityPostDetailActivity activity;
    public final int mode;
    public final long postId;
    public final String title;
    public final EditText input;

    public ReplyDialogClickListener(CommunityPostDetailActivity activity, int mode, long postId, String title, EditText input) {
        this.activity = activity;
        this.mode = mode;
        this.postId = postId;
        this.title = title;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = CommunityPostDetailActivity.defaultValue;
        CommunityPostDetailActivity activity = this.activity;
        // A null Editable becomes an empty string, and trimming turns "  hi  " into "hi". The
        // button pressed, which, is not checked, so every button wired to this listener submits.
        Editable text = input.getText();
        String content = text == null ? null : kotlin.text.StringsKt.trim(text.toString()).toString();
        // The lifecycle scope cancels the action's coroutine when the activity is destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ReportTargetAction(mode, postId, title, content == null ? "" : content, activity).run(cont));
    }
}
