/*
 * Forwards each animation frame's float value, together with the offset fixed at construction, to
 * an update method on the navigation item view.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.NavigationBarItemView;

public class IndicatorAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final NavigationBarItemView view;
    public final float offset;

    public IndicatorAnimator(NavigationBarItemView view, float offset) {
        this.view = view;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Expects a float animator; any other value type throws ClassCastException.
        float value = (float) animation.getAnimatedValue();
        int[] states = NavigationBarItemView.ڗ;
        view.ה(value, offset);
    }
}
