/*
 * Click handler that checks the pattern and input text, then builds a regex test result from eight
 * Compose states and stores it in resultState. The headers, method, body, URL and raw states are
 * only passed on to RegexTestScreenKt.buildTestResult. That call receives input before pattern,
 * even though the constructor takes pattern first.
 */
package io.legado.app.ui.debug;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import io.legado.app.R;
import io.legado.app.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunPatternTestAction implements Function0 {
    public final Context context;
    public final MutableState patternState;
    public final MutableState inputState;
    public final MutableState headersState;
    public final MutableState methodState;
    public final MutableState bodyState;
    public final MutableState urlState;
    public final MutableState rawState;
    public final MutableState resultState;

    public RunPatternTestAction(Context context, MutableState patternState, MutableState inputState, MutableState headersState, MutableState methodState, MutableState bodyState, MutableState urlState, MutableState rawState, MutableState resultState) {
        this.context = context;
        this.patternState = patternState;
        this.inputState = inputState;
        this.headersState = headersState;
        this.methodState = methodState;
        this.bodyState = bodyState;
        this.urlState = urlState;
        this.rawState = rawState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // The pattern is checked before the input, so when both are empty only the pattern toast
        // appears. Either toast leaves resultState unchanged. Both states must hold Strings, or
        // the casts throw.
        if (((String) this.patternState.getValue()).length() == 0) {
            ToastUtils.showToast(this.context, R.string.debug_pattern_empty);
        } else if (((String) this.inputState.getValue()).length() == 0) {
            ToastUtils.showToast(this.context, R.string.input_is_empty);
        } else {
            // The new result replaces the previous one whole. Nothing is stored unless both checks
            // above passed.
            this.resultState.setValue(RegexTestScreenKt.buildTestResult(this.context, this.inputState, this.patternState, this.headersState, this.methodState, this.bodyState, this.urlState, this.rawState));
        }
        return Unit.INSTANCE;
    }
}
