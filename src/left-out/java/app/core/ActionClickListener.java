/*
 * Click listener for a TooltipLayout. The one-argument constructor sets kind 0 and the
 * two-argument one sets kind 1, dropping its context. For either kind, a click only calls getClass
 * on the owner, which throws if the owner is null.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final TooltipLayout owner;

    public ActionClickListener(TooltipLayout owner) {
        kind = 0;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.getClass();
                return;
            default:
                this.owner.getClass();
                return;
        }
    }

    public ActionClickListener(TooltipLayout owner, Context context) {
        kind = 1;
        this.owner = owner;
    }
}
