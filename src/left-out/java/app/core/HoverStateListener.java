/*
 * Keeps the owning TooltipLayout's hovered flag in step with the pointer: hover enter (action 9)
 * sets it, hover exit (10) clears it, and other actions leave it unchanged. It always returns
 * false, so the event is not consumed.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class HoverStateListener implements View.OnGenericMotionListener {
    public final TooltipLayout owner;

    public HoverStateListener(TooltipLayout owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onGenericMotion(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        TooltipLayout owner = this.owner;
        if (actionMasked != 9) {
            if (actionMasked == 10) {
                owner.hovered = false;
            }
        } else {
            owner.hovered = true;
        }
        return false;
    }
}
