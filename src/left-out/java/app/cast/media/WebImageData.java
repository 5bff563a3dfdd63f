/*
 * Pairs a web image's Uri with a Bitmap field that starts null. Both branches of i read the same
 * Uri, and a null image gives a null uri.
 */
package app.cast.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.common.images.WebImage;

public final class WebImageData {
    public Bitmap bitmap;
    public final Uri uri;


    public WebImageData(WebImage webImage, int i) {
        switch (i) {
            case 1:
                uri = webImage == null ? null : webImage.b;
                break;
            default:
                uri = webImage == null ? null : webImage.b;
                break;
        }
    }
}
