/*
 * Runs one of four actions, chosen by mode. Modes 0 to 2 first close the dialog by setting
 * dialogOpen to false. They then copy the body text, open it in CodeEditActivity, or rebuild the
 * whole response as text and open that. The last mode instead reads the field named dialogOpen as
 * the input text and writes either a formatted time or an error message into valueState.
 */
package io.legado.app.ui.debug;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import io.legado.app.R;
import io.legado.app.help.http.StrResponse;
import io.legado.app.ui.code.CodeEditActivity;
import io.legado.app.utils.ClipboardUtils;
import io.legado.app.utils.ToastUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Debug screen actions: copying or opening a response body, opening the raw response,
 * and converting a timestamp typed by the user.
 */
public final class DebugResponseAction implements Function0 {
	public final int mode;
	public final Context context;
	public final MutableState valueState;
	public final MutableState dialogOpen;

	/**
	 * The three-argument constructor always selects mode 2. Its first state becomes dialogOpen and
	 * its second becomes valueState, which must hold a StrResponse or null.
	 */
	public DebugResponseAction(Context context, MutableState mutableState, MutableState mutableState2) {
		this.mode = 2;
		this.dialogOpen = mutableState;
		this.valueState = mutableState2;
		this.context = context;
	}

	/**
	 * In the last mode, dialogOpen must hold the input String, and valueState receives the result.
	 */
	public DebugResponseAction(Context context, MutableState mutableState, MutableState mutableState2, int i) {
		this.mode = i;
		this.context = context;
		this.dialogOpen = mutableState;
		this.valueState = mutableState2;
	}

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                Boolean bool = Boolean.FALSE;
                dialogOpen.setValue(bool);
                String str = (String) valueState.getValue();
                ClipboardUtils.copyToClipboard(context, str);
                return Unit.INSTANCE;
			case 1:
                Boolean bool2 = Boolean.FALSE;
                dialogOpen.setValue(bool2);
                // The body text and a localized title are passed to the activity as the text and
                // title extras.
                Intent intent = new Intent(context, CodeEditActivity.class);
                intent.putExtra("text", (String) valueState.getValue());
                intent.putExtra("title", context.getString(R.string.debug_response_body));
                context.startActivity(intent);
                return Unit.INSTANCE;
			case 2:
                Boolean bool3 = Boolean.FALSE;
                dialogOpen.setValue(bool3);
                StrResponse strResponse = (StrResponse) valueState.getValue();
                // A null response does nothing beyond closing the dialog.
                if (strResponse != null) {
                    StringBuilder sb = new StringBuilder("=== 响应行 ===\n");
                    // The status line is written with a fixed HTTP/1.1 prefix followed by the code
                    // and the message, for example HTTP/1.1 200 OK.
                    sb.append("HTTP/1.1 " + strResponse.code() + " " + strResponse.message() + "\n\n");
                    sb.append("=== 响应头 ===\n");
                    // Each header becomes one "name: value" line, in the order the raw response
                    // lists them, so a repeated header name yields repeated lines.
                    for (Pair header : strResponse.getRaw().headers()) {
                        String str2 = (String) header.component1();
                        String str3 = (String) header.component2();
                        sb.append(str2 + ": " + str3 + "\n");
                    }
                    sb.append("\n=== 响应体 ===\n" + strResponse.getBody());
                    Intent intent2 = new Intent(context, CodeEditActivity.class);
                    intent2.putExtra("text", sb.toString());
                    intent2.putExtra("title", context.getString(R.string.debug_response_src));
                    context.startActivity(intent2);
                }
                return Unit.INSTANCE;
			default:
                State input = dialogOpen;
                // The empty check uses the untrimmed input, so input of only spaces passes it.
                // Trimming then leaves an empty string, parseLong throws, and the catch turns that
                // into an error message.
                if (((String) input.getValue()).length() == 0) {
                    ToastUtils.showToast(context, R.string.input_is_empty);
                } else {
                    try {
                        // The length test below also trims, so the input " 1700000000 " counts as
                        // 10 digits and becomes 1700000000000, while a 13-digit value is passed
                        // through as is.
                        long parseLong = Long.parseLong(StringsKt.trim((String) input.getValue()).toString());
                        // a 10-digit value is taken as seconds and converted to milliseconds
                        valueState.setValue(TimestampFormatter.format(StringsKt.trim((String) input.getValue()).toString().length() == 10
                                ? parseLong * 1000 : parseLong));
                    } catch (Exception e) {
                        valueState.setValue("错误: " + e.getMessage());
                    }
                }
                return Unit.INSTANCE;
		}
	}
}
