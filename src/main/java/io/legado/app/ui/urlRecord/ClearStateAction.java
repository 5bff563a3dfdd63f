/*
 * Runs one fixed action on a MutableState, chosen by kind. Kinds 0, 1 and 6 set it to null, 2 and
 * 3 flip a Boolean, 4 and 5 set true and false through UrlRecordScreenKt.setBooleanState, and any
 * other kind sets an empty string.
 */
package io.legado.app.ui.urlRecord;

import androidx.compose.runtime.MutableState;

// Small actions on a single MutableState; kind selects which one runs.
public final class ClearStateAction implements kotlin.jvm.functions.Function0 {
    public final MutableState state;
    public final int kind;

    public ClearStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        MutableState state;
        switch (kind) {
            case 0:
                this.state.setValue(null);
                break;
            case 1:
                this.state.setValue(null);
                break;
            // Toggling reads the current value as a Boolean. A null value throws
            // NullPointerException, and a non-Boolean value throws ClassCastException.
            case 2: {
                state = this.state;
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            }
            case 3:
                state = this.state;
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 4:
                UrlRecordScreenKt.setBooleanState(this.state, true);
                break;
            case 5:
                UrlRecordScreenKt.setBooleanState(this.state, false);
                break;
            case 6:
                this.state.setValue(null);
                break;
            // Kind 7 or any other unlisted kind writes an empty string rather than null.
            default:
                this.state.setValue("");
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
