/*
 * Click handler that turns typed date text into a millisecond timestamp. It reads the input and
 * the selected pattern index from Compose state and parses with SimpleDateFormat in the default
 * locale and time zone. It then writes the results back into the timestamp and error states. Empty
 * input only shows a toast.
 */
package io.legado.app.ui.debug;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import io.legado.app.R;
import io.legado.app.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ConvertButtonAction implements Function0 {
    public final Context context;
    public final MutableState inputState;
    public final MutableState formatIndexState;
    public final MutableState timestampState;
    public final MutableState errorState;

    public ConvertButtonAction(Context context, MutableState inputState, MutableState formatIndexState, MutableState timestampState, MutableState errorState) {
        this.context = context;
        this.inputState = inputState;
        this.formatIndexState = formatIndexState;
        this.timestampState = timestampState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        State formatIndex = this.formatIndexState;
        MutableState timestamp = this.timestampState;
        MutableState error = this.errorState;
        State input = this.inputState;
        // Only the raw length is checked, so whitespace-only input gets past here. It trims to an
        // empty string and ends in the catch with a parse error.
        if (((String) input.getValue()).length() == 0) {
            ToastUtils.showToast(this.context, R.string.input_is_empty);
        } else {
            try {
                // The index must lie within formatPatterns. An out-of-range index throws inside
                // the try and is reported through errorState like a parse failure.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TimestampFormats.formatPatterns.get(((Number) formatIndex.getValue()).intValue()), Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                // DateFormat.parse(String) reads from the start of the text and throws
                // ParseException when nothing there matches the pattern. Trimming removes
                // surrounding whitespace first.
                Date date = simpleDateFormat.parse(kotlin.text.StringsKt.trim((String) input.getValue()).toString());
                if (date != null) {
                    long time = date.getTime();
                    // getTime gives milliseconds since the epoch, stored as decimal text.
                    // errorState then receives formatTimestamp of the same value.
                    timestamp.setValue(String.valueOf(time));
                    error.setValue(TimestampFormats.formatTimestamp(time));
                }
            } catch (Exception e) {
                // On any failure only errorState changes, so timestampState keeps its previous
                // value.
                error.setValue("错误: " + e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
