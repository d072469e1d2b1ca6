/*
 * Stores the arguments of a call on a LottieDrawable and makes that call again when the listener
 * fires.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class LottieListener implements LottieDrawable.u5d1 {
    public final LottieDrawable drawable;
    public final PropertyPath layer;
    public final Object key;
    public final PropertyCallback callback;

    public LottieListener(LottieDrawable drawable, PropertyPath layer, Object key, PropertyCallback callback) {
        this.drawable = drawable;
        this.layer = layer;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void א(o90 composition) {
        this.drawable.א(this.layer, this.key, this.callback);
    }
}
