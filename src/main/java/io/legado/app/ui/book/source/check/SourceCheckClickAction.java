/*
 * A zero-argument action that clears a shared state holder and then passes a check result's
 * sourceUrl to a confirm callback; both kind branches do exactly this.
 */
package io.legado.app.ui.book.source.check;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SourceCheckClickAction implements Function0 {
    public final int kind;
    public final Function1 onConfirm;
    public final CheckResult source;
    public final MutableState state;

    public SourceCheckClickAction(Function1 onConfirm, CheckResult checkResult, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.source = checkResult;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is set to null before the callback runs, so the callback and anything
                // it triggers already see it cleared.
                this.state.setValue(null);
                this.onConfirm.invoke(this.source.sourceUrl);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                this.onConfirm.invoke(this.source.sourceUrl);
                return Unit.INSTANCE;
        }
    }
}
