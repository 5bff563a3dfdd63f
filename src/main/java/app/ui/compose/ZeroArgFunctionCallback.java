/*
 * Binds a string to a one-argument Kotlin callback so it can be passed around as a zero-argument
 * Function0 and fired later. Each invoke forwards the same text again and returns Unit, discarding
 * whatever the callback returns.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the stored text to callback and returns Unit. Both kind branches do the same.
 */
public final class ZeroArgFunctionCallback implements Function0<Object> {
    public final int kind;
    public final String text;
    public final Function1<Object, Object> callback;

    public ZeroArgFunctionCallback(int kind, String text, Function1<Object, Object> callback) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
        }
    }
}
