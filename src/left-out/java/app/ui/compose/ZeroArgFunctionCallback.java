package app.ui.compose;

import core.EmptyResult;
import functions.ComposeNodeFactory;
import functions.LogClickHandler;

/**
 * Passes the stored text to callback and returns EmptyResult. Both kind branches do the same.
 */
public final class ZeroArgFunctionCallback implements ComposeNodeFactory {
    public final int kind;
    public final String text;
    public final LogClickHandler callback;

    public ZeroArgFunctionCallback(int kind, String text, LogClickHandler callback) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.text);
                return EmptyResult.INSTANCE;
            default:
                this.callback.invoke(this.text);
                return EmptyResult.INSTANCE;
        }
    }
}
