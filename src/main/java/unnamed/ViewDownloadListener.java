/*
 * Handles a WebView download request by passing the URL to whatever activity views it, instead of
 * downloading inside the app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.alipay.sdk.m.a0.e;

public class ViewDownloadListener implements DownloadListener {

    public final Context context;

    /**
     * The web delegate is accepted but not kept.
     */
    public ViewDownloadListener(e webDelegate, Context context) {
        this.context = context;
}

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because the stored context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }
}
