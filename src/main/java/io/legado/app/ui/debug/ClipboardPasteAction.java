/*
 * Reads the clipboard and copies its text into textState, treating a missing clip or missing text
 * as an empty string. Blank text, such as three spaces, leaves the state unchanged and shows the
 * empty-clipboard toast instead.
 */
package io.legado.app.ui.debug;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import io.legado.app.R;
import io.legado.app.utils.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Pastes the clipboard text into a state, trimmed in every mode but 0; a blank clipboard shows a toast.
 */
public final class ClipboardPasteAction implements Function0 {
	public final int mode;
	public final ClipboardManager clipboard;
	public final Context context;
	public final MutableState textState;

	public ClipboardPasteAction(ClipboardManager clipboard, Context context, MutableState mutableState, int i) {
		this.mode = i;
		this.clipboard = clipboard;
		this.context = context;
		this.textState = mutableState;
	}

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                AnnotatedString text = clipboard.getText();
                // Mode 0 stores the text exactly as read, so a clip of two spaces, abc and a
                // newline goes in with its spaces and newline intact.
                String str = (text == null || (str = text.getText()) == null) ? "" : str;
                if (!StringsKt.isBlank(str)) {
                    textState.setValue(str);
                } else {
                    ToastUtils.showToast(context, R.string.debug_clipboard_empty);
                }
                return Unit.INSTANCE;
			default:
                String str2;
                AnnotatedString text2 = clipboard.getText();
                str2 = (text2 == null || (str2 = text2.getText()) == null) ? "" : str2;
                if (!StringsKt.isBlank(str2)) {
                    // In this mode the same text is trimmed before it is stored, so that clip
                    // becomes abc. The blank check above already ensures the trimmed result is not
                    // empty.
                    String clipboardText = StringsKt.trim(str2).toString();
                    textState.setValue(clipboardText);
                } else {
                    ToastUtils.showToast(context, R.string.debug_clipboard_empty);
                }
                return Unit.INSTANCE;
		}
	}
}
