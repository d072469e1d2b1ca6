/*
 * Loads a composition from a raw resource when called, passing a cache key from
 * CompositionLoader.rawResourceCacheKey only when the view's ڇ flag is true, and null as the key
 * otherwise.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieResourceLoader implements Callable {

    public final LottieAnimationView view;
    public final int rawResId;

    public LottieResourceLoader(LottieAnimationView view, int rawResId) {
        this.view = view;
        this.rawResId = rawResId;
    }

    @Override
    public final Object call() {
        LottieAnimationView view = this.view;
        int rawResId = this.rawResId;
        if (view.ڇ) {
            Context context = view.getContext();
            return CompositionLoader.loadRawResource(context, rawResId, CompositionLoader.rawResourceCacheKey(context, rawResId));
        }
        return CompositionLoader.loadRawResource(view.getContext(), rawResId, null);
    }
}
