/*
 * Maps a list index to a key from the captured list. For kind 0 the entry is cast to DebugEvent
 * and its eventId is returned. For any other kind, the entry's getFirst result is returned. An
 * index outside the list throws from List.get.
 */
package io.legado.app.ui.debuglog;

import app.flow.DebugEvent;

import java.util.List;

public final class ListItemSelector implements jd.k {
    public final List $entries;
    public final int kind;

    public ListItemSelector(List list, int i) {
        this.kind = i;
        this.$entries = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return ((DebugEvent) this.$entries.get(intValue)).eventId;
            case 1:
                return ((wc.i_2) this.$entries.get(intValue)).getFirst();
            default:
                return ((wc.i_2) this.$entries.get(intValue)).getFirst();
        }
    }
}
