/*
 * Wraps one font request in a Callable so it can run on an executor: call hands the stored name,
 * context, query and timeout to FontRequests.request and returns its result.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public class FontLoadTask implements Callable<FontRequests.Result> {

    public final Context mWrappedContext;
    public final FontQuery mRequest;
    public final int mTimeoutInMillis;
    public final String mFontName;

    public FontLoadTask(String fontName, Context wrappedContext, FontQuery request,
            int timeoutInMillis) {
        this.mFontName = fontName;
        this.mWrappedContext = wrappedContext;
        this.mRequest = request;
        this.mTimeoutInMillis = timeoutInMillis;
    }

    @Override
    public FontRequests.Result call() {

        // Throwable is caught, so errors as well as exceptions end up as that result and call
        // never throws.
        try {
            return FontRequests.request(mFontName, mWrappedContext, mRequest, mTimeoutInMillis);
        } catch (Throwable t) {
            // any failure is reported as result code -3
            return new FontRequests.Result(-3);
        }
    }
}
