/*
 * A zero-argument action that reports a fixed choice to a callback, with the choice set by kind.
 * Kind 0 sends ReadRecordData.COUNT, kind 1 sends ReadRecordData.TIME, and every other kind,
 * negatives included, sends null.
 */
package io.legado.app.ui.book.readRecord.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortModeAction implements Function0<Unit> {
    public final int kind;
    public final Function1 onSelect;

    public SortModeAction(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Unit invoke() {
        // Cases 2 to 5 and the default all behave the same, so any kind above 1 clears the choice;
        // the callback must accept null.
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(ReadRecordData.COUNT);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(ReadRecordData.TIME);
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke(null);
                return Unit.INSTANCE;
            case 3:
                this.onSelect.invoke(null);
                return Unit.INSTANCE;
            case 4:
                this.onSelect.invoke(null);
                return Unit.INSTANCE;
            case 5:
                this.onSelect.invoke(null);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
