/*
 * A Callable that forwards one page-boundary object to one of four static
 * WebNavigationClientAdapter helpers chosen by kind: 0, 1 and 2 each select one, and every other
 * value falls to the last.
 */
package androidx.webkit.internal;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;

public final class b_2 implements Callable {
    public final int a;
    public final WebViewPageBoundaryInterface b;

    public b_2(WebViewPageBoundaryInterface wvpbi, int kind) {
        this.a = kind;
        this.b = wvpbi;
    }

    public Object call() {
        switch (a) {
            case 0:

                return WebNavigationClientAdapter.g(b);

            case 1:

                return WebNavigationClientAdapter.f(b);

            case 2:

                return WebNavigationClientAdapter.c(b);

            default:
                return WebNavigationClientAdapter.b(b);

        }
    }


}
