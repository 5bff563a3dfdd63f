package io.legado.app.ui.main.community;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Sends the typed reply when a dialog button is pressed. Which button was pressed is not checked.
 */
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
        Editable text = input.getText();
        // A null Editable yields null here, and that null is replaced by an empty string below.
        String content = text == null ? null : kotlin.text.r.h1(text.toString()).toString();
        // Runs in the activity's lifecycle scope, which is cancelled when the activity is
        // destroyed.
        BuildersKt.B(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ReportTargetAction(mode, postId, title, content == null ? "" : content, activity, null), 3);
    }
}
