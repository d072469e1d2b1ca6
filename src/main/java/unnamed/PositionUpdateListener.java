package unnamed;

import android.animation.ValueAnimator;

import com.brivaza.base.ui.widgets.FloatingView;

/**
 * Moves a FloatingView's window to each animated value: x when it settles horizontally, y
 * otherwise.
 */
public final class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingView<?> view;

    public PositionUpdateListener(FloatingView<?> view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        if (view.horizontal) {
            view.layoutParams.x = value;
        } else {
            view.layoutParams.y = value;
        }
        view.windowManager.updateViewLayout(view, view.layoutParams);
    }
}
