/*
 * Compose invokes this Function2 to rerun one of two text composables. Mode 0 calls statRow and
 * any other mode calls statItem, each with the captured title, message, duration and flags. The
 * int argument from Compose is read and dropped.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a stat row (mode 0) or a ping stat item (other modes) with the captured arguments.
 */
public final class DebugTextComposable implements Function2 {
	public final int mode;
	public final long duration;
	public final String message;
	public final String title;
	public final int changeFlags;
	public final int extraFlags;

	public DebugTextComposable(String str, String str2, long j, int i, int i2, int i3) {
		this.mode = i3;
		this.title = str;
		this.message = str2;
		this.duration = j;
		this.changeFlags = i;
		this.extraFlags = i2;
	}

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is set in changeFlags so the rerun is forced rather than skipped.
                // extraFlags is passed through unchanged.
                StatRowComposables.statRow(title, message, duration, composer, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1), extraFlags);
                return Unit.INSTANCE;
			default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PingTestScreenKt.statItem(title, message, duration, composer2, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1), extraFlags);
                return Unit.INSTANCE;
		}
	}
}
