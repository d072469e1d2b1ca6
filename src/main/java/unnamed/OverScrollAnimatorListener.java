/*
 * Finishes an over-scroll reset animation on the app bar behavior: when the animator ends, it
 * clears the behavior's resetting flag, sets the middle view's bottom so its height equals its
 * measured height, then logs the resulting bounds. Start, cancel and repeat events do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.util.Log;

import com.evrato.talkmaster.en.ui.views.behavior.AppBarLayoutOverScrollViewBehavior;

public class OverScrollAnimatorListener implements Animator.AnimatorListener{
    public final AppBarLayoutOverScrollViewBehavior behavior;

    public OverScrollAnimatorListener(AppBarLayoutOverScrollViewBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only the end event clears this flag; the cancel handler below leaves it untouched.
        behavior.resetting = false;
        // Restore the bottom from the view's own measured height.
        behavior.middleView.setBottom(behavior.middleView.getTop() + behavior.middleView.getMeasuredHeight());
        Log.e("onInterceptTouchEvent"," middleLayout.getTop  = " +  behavior.middleView.getTop()  + " middleLayout.getBottom  = " +  behavior.middleView.getBottom() );

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
