package io.legado.app.ui.debug;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 returns the state's count as a fraction of {@code total}; other modes set the state to {@code total}.
 */
public final class ProgressRatioAction implements Function0 {
	public final int mode;
	public final int total;
	public final MutableState state;

	public ProgressRatioAction(int i, MutableState mutableState, int i2) {
		this.mode = i2;
		this.total = i;
		this.state = mutableState;
	}

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                // Integer division is avoided by casting to float first, e.g. 3 of 4 gives 0.75; a
                // total of 0 gives infinity or NaN, not an exception.
                return Float.valueOf((float) ((Number) state.getValue()).intValue() / total);
			default:
                state.setValue(total);
                return Unit.INSTANCE;
		}
	}
}
