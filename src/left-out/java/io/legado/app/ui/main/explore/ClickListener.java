/*
 * Wraps one binding call as a no-argument function: invoking it hands the stored WebView to the
 * stored loader's bindWebView and returns a shared constant.
 */
package io.legado.app.ui.main.explore;

import android.webkit.WebView;

import functions.ComposeNodeFactory;

public final class ClickListener implements ComposeNodeFactory {
    public final int mode;
    public final WebViewLoader loader;
    public final WebView view;

    public ClickListener(WebViewLoader loader, WebView view, int mode) {
        this.mode = mode;
        this.loader = loader;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so every mode value, 0 or any other, binds the same
        // view.
        switch (this.mode) {
            case 0:
                this.loader.bindWebView(this.view);
                break;
            default:
                this.loader.bindWebView(this.view);
                break;
        }
        return wc.a0_2.a;
    }
}
