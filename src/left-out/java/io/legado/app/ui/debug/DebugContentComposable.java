/*
 * Compose invokes this Function2 with a Composer and an int that it reads and ignores. Mode 0
 * calls sectionContent and any other mode calls bodyContent, each with the title, content callback
 * and flags captured in the constructor.
 */
package io.legado.app.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a section (mode 0) or body (other modes) content composable with the captured arguments.
 */
public final class DebugContentComposable implements Function2 {
	public final int mode;
	public final String title;
	public final Function0 content;
	public final int flags;

	public DebugContentComposable(String str, Function0 function0, int i, int i2) {
		this.mode = i2;
		this.title = str;
		this.content = function0;
		this.flags = i;
	}

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 into the saved flags sets the force bit, so the rerun executes in full
                // instead of being skipped. updateChangedFlags then adjusts those flags for the
                // restarted call.
                DebugContentComposables.sectionContent(title, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
			default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DebugContentComposables.bodyContent(title, content, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
		}
	}
}
