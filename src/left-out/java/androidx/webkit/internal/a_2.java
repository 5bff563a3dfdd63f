/*
 * A Callable whose int code picks one of four jobs on one stored target. Code 0 passes it to a
 * static JavaScriptReplyProxyImpl helper and code 1 to a static WebViewRenderProcessImpl helper.
 * Code 2 asks a TokenProvider for the "firebase" token. Any other code reads a private file named
 * by a BindingFactory, parses it as JSON and turns it into a CacheEntry while holding the
 * factory's lock.
 */
package androidx.webkit.internal;

import provider.TokenProvider;

import storage.BindingFactory;
import storage.CacheEntry;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 implements Callable {
    public final int a;
    /**
     * Target of the call, whose expected type depends on a; a mismatched pair fails with
     * ClassCastException only when call runs.
     */
    public final Object b;

    public a_2(Object anything, int i) {
        this.a = i;
        this.b = anything;
    }

    @Override
    public Object call() throws IOException {

        switch (a) {

            case 0:
                return JavaScriptReplyProxyImpl.a((JsReplyProxyBoundaryInterface) b);

            case 1:
                return WebViewRenderProcessImpl.a((WebViewRendererBoundaryInterface) b);

            case 2:
                return ((TokenProvider) b).getToken("firebase");

            default: {
                BindingFactory bindingFactory = (BindingFactory)b;

                CacheEntry cacheResponse = null;
                // Locking on the factory keeps this read from overlapping any other code that
                // synchronizes on the same factory object.
                synchronized (bindingFactory) {
                    FileInputStream stream = null;
                    try {
                        stream = bindingFactory.context.openFileInput(bindingFactory.fileName);

                        // The buffer is sized from available() and filled in a single read before
                        // being decoded as UTF-8 text.
                        byte[] buffer = new byte[stream.available()];
                        stream.read(buffer, 0, buffer.length);

                        String contents = new String(buffer, "UTF-8");

                        JSONObject json = new JSONObject(contents);
                        cacheResponse = CacheEntry.fromJson(json);
                    } catch (JSONException | FileNotFoundException e) {
                        // a missing or malformed file yields no entry
                        return null;
                    } finally {
                        // Closing in finally also runs on the null-return path; other IOExceptions
                        // from opening, reading or closing propagate out of call.
                        if (stream != null) {
                            stream.close();
                        }
                    }
                }

                return cacheResponse;
            }
        }
    }
}
