/*
 * Updates each frame of the over-scroll reset animation: the animated value scales the over-scroll
 * view, and the animated fraction slides the app bar bottom and middle view from targetBottom back
 * to appBarHeight.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.evrato.talkmaster.en.ui.views.behavior.AppBarLayoutOverScrollViewBehavior;

import java.util.Objects;
import java.util.WeakHashMap;

public class OverScrollAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayoutOverScrollViewBehavior behavior;
    public final AppBarLayout layout;

    public OverScrollAnimatorUpdater(AppBarLayoutOverScrollViewBehavior behavior, AppBarLayout layout) {
        this.behavior = behavior;
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float newSize = (float) valueAnimator.getAnimatedValue();
        View activity = behavior.overScrollView;
        WeakHashMap<View, ViewAnimation> map = ViewCompatHelper.insetsGroups;
        activity.setScaleX(newSize);
        behavior.overScrollView.setScaleY(newSize);
        // Bottom = targetBottom - (targetBottom - appBarHeight) * fraction; e.g. targetBottom 600,
        // appBarHeight 400 and fraction 0.25 give 550, reaching 400 at fraction 1.
        layout.setBottom((int) (behavior.targetBottom - (behavior.targetBottom - behavior.appBarHeight) * valueAnimator.getAnimatedFraction()));
        // The middle view's top sits middleHeight above that same bottom, so its height stays
        // fixed while it moves.
        behavior.middleView.setTop((int) (behavior.targetBottom - (behavior.targetBottom - behavior.appBarHeight) * valueAnimator.getAnimatedFraction() - behavior.middleHeight));
        behavior.middleView.setBottom((int) (behavior.targetBottom - (behavior.targetBottom - behavior.appBarHeight) * valueAnimator.getAnimatedFraction()));
        Objects.requireNonNull(behavior);
    }
}
