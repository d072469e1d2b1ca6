/*
 * Keeps the URI of a WebImage, or null when none is given, alongside a bitmap field that the
 * constructor leaves null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.common.images.WebImage;

public final class WebImageHolder {

    public Bitmap bitmap;

    public final Uri uri;

    public WebImageHolder(WebImage webImage, int i) {
        Uri uri = null;
        if (i != 1) {
            this.uri = webImage != null ? webImage.ټ : uri;
        } else {
            this.uri = webImage != null ? webImage.ټ : uri;
        }
    }
}
