package io.legado.app.ui.book.readRecord.components;

import functions.k;

import wc.a0_2;

/**
 * Sends a sort choice on click: kind 0 sends COUNT, kind 1 sends TIME, and every other kind,
 * including negatives, sends null.
 */
public final class SortModeAction implements jd.a_2 {
    public final int kind;
    public final k onSelect;

    /**
     * kind is the last constructor argument.
     */
    public SortModeAction(k onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(ReadRecordData.COUNT);
                return a0_2.a;
            case 1:
                this.onSelect.invoke(ReadRecordData.TIME);
                return a0_2.a;
            case 2:
                this.onSelect.invoke(null);
                return a0_2.a;
            case 3:
                this.onSelect.invoke(null);
                return a0_2.a;
            case 4:
                this.onSelect.invoke(null);
                return a0_2.a;
            case 5:
                this.onSelect.invoke(null);
                return a0_2.a;
            default:
                this.onSelect.invoke(null);
                return a0_2.a;
        }
    }
}
