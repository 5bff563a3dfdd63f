package app.reader.page;

import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import functions.ComposeNodeFactory;

import message.MessageBar;

public final class ScrollerFactory implements ComposeNodeFactory {
    public final int kind;
    public final LogEntry owner;

    public ScrollerFactory(LogEntry logEntry, int i) {
        this.kind = i;
        this.owner = logEntry;
    }

    @Override // functions.ComposeNodeFactory
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 gives a Scroller with linear interpolation, so the scroll runs at constant
            // speed.
            case 0:
                return new Scroller(this.owner.readView.getContext(), new LinearInterpolator());
            // Any other kind builds a MessageBar on the read view with empty text.
            default:
                return MessageBar.make(this.owner.readView, "", -1);
        }
    }
}
