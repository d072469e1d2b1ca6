/*
 * Receives an asynchronously produced result and applies it to a LottieAnimationView as its
 * composition.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieResultListener implements ResultCallback {
    public final int mode;
    public final LottieAnimationView view;

    public LottieResultListener(LottieAnimationView lottieAnimationView, int i) {
        this.mode = i;
        this.view = lottieAnimationView;
    }

    @Override
    public final void onResult(Object obj) {
        // Only the default branch exists, so every mode value sets the composition. A result that
        // is not a LottieComposition throws ClassCastException.
        switch (this.mode) {
            default:
                this.view.setComposition((LottieComposition) obj);
                return;
        }
    }
}
