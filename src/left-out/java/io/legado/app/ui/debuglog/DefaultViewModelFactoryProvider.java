/*
 * Defers getting the activity's default ViewModel provider factory until invoke runs, reading it
 * from the held DebugLogActivity on every call.
 */
package io.legado.app.ui.debuglog;

public final class DefaultViewModelFactoryProvider implements jd.a_2 {
    public final DebugLogActivity activity;

    public DefaultViewModelFactoryProvider(DebugLogActivity debugLogActivity) {
        this.activity = debugLogActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
