/*
 * A zero-argument action that hands its saved check result to a click callback. All four kind
 * branches make the same call, so kind never changes what happens.
 */
package io.legado.app.ui.book.source.check;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CheckItemClickAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final CheckResult source;

    public CheckItemClickAction(Function1 onClick, CheckResult checkResult, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.source = checkResult;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback receives the same CheckResult reference that was given to the
                // constructor.
                this.onClick.invoke(this.source);
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke(this.source);
                return Unit.INSTANCE;
            case 2:
                this.onClick.invoke(this.source);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.source);
                return Unit.INSTANCE;
        }
    }
}
