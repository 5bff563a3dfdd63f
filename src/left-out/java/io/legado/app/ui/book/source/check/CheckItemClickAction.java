package io.legado.app.ui.book.source.check;

import functions.a_2;
import functions.k;

import wc.a0_2;

/**
 * Every kind, including values outside 0 to 2, passes the captured source to onClick.
 */
public final class CheckItemClickAction implements a_2 {
    public final int kind;
    public final k onClick;
    public final CheckResult source;

    public CheckItemClickAction(k onClick, CheckResult checkResult, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.source = checkResult;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.source);
                return a0_2.a;
            case 1:
                this.onClick.invoke(this.source);
                return a0_2.a;
            case 2:
                this.onClick.invoke(this.source);
                return a0_2.a;
            default:
                this.onClick.invoke(this.source);
                return a0_2.a;
        }
    }
}
