package io.legado.app.ui.book.source.check;

import androidx.compose.runtime.MutableState;

import functions.a_2;
import functions.k;

import wc.a0_2;

/**
 * Both kinds run the same body: clear the state, then pass the source URL on.
 */
public final class SourceCheckClickAction implements a_2 {
    public final int kind;
    public final k onConfirm;
    public final CheckResult source;
    public final MutableState state;

    public SourceCheckClickAction(k onConfirm, CheckResult checkResult, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.source = checkResult;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is cleared before the callback runs, so the callback already sees
                // null, and it stays cleared if the callback throws.
                this.state.setValue(null);
                this.onConfirm.invoke(this.source.sourceUrl);
                return a0_2.a;
            default:
                this.state.setValue(null);
                this.onConfirm.invoke(this.source.sourceUrl);
                return a0_2.a;
        }
    }
}
