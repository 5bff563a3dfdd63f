/*
 * Binds a click callback to one DebugEvent, so that invoke passes that event to the callback and
 * returns wc.a0_2.a. The kind 0 branch and the default branch run the same call, so kind never
 * changes the outcome. The constructor takes the callback first, the event second and kind last.
 */
package io.legado.app.ui.debuglog.components;

import app.flow.DebugEvent;

public final class ComponentClickAction implements jd.a_2 {
    public final DebugEvent $entry;
    public final jd.k $onClick;
    public final int kind;

    public ComponentClickAction(jd.k logClickHandler, DebugEvent debugEvent, int i) {
        this.kind = i;
        this.$onClick = logClickHandler;
        this.$entry = debugEvent;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                this.$onClick.invoke(this.$entry);
                return wc.a0_2.a;
            default:
                this.$onClick.invoke(this.$entry);
                return wc.a0_2.a;
        }
    }
}
