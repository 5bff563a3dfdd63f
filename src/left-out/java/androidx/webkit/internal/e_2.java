/*
 * A Runnable that holds a render-process client, its WebView and a render process, so a later run
 * can hand all three to one of two static WebViewRenderProcessClientAdapter helpers.
 */
package androidx.webkit.internal;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcess;
import androidx.webkit.WebViewRenderProcessClient;

public final class e_2 implements Runnable {

    public final int a;
    public final WebViewRenderProcessClient b;
    public final WebView c;
    public final WebViewRenderProcess d;

    public e_2(WebViewRenderProcessClient webViewRenderProcessClient, WebView view, WebViewRenderProcessImpl r, int i) {

        a = i;

        this.b = webViewRenderProcessClient;
        this.c = view;
        this.d = r;
    }

    @Override
    public void run() {
        // Kind 0 selects one helper; any other kind selects the other.
        switch (a) {
            case 0:
                WebViewRenderProcessClientAdapter.b(this.b, this.c, this.d);

                return;
            default:
                WebViewRenderProcessClientAdapter.a(this.b, this.c, this.d);

        }
    }
}
