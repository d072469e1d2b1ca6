/*
 * Runs once after the next layout of the owner's ږ list: it unregisters itself, then fades in each
 * visible row whose adapter item is in the owner's ڙ set. When that set is null or empty it calls
 * the owner's ח(true) straight away instead. Only the first fade started carries the
 * FadeInListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;

import java.util.Set;

public class MediaRouteLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final androidx.mediarouter.app.u5d1 owner;

    public MediaRouteLayoutListener(androidx.mediarouter.app.u5d1 mediaRouteControllerDialog) {
        this.owner = mediaRouteControllerDialog;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps later layouts from starting the fades again.
        owner.ږ.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        androidx.mediarouter.app.u5d1 mediaRouteControllerDialog = owner;
        Set<androidx.mediarouter.media.u5d7.u5d7_2> set = mediaRouteControllerDialog.ڙ;
        if (set != null && set.size() != 0) {
            FadeInListener fadeInListener = new FadeInListener(owner);
            // Child index i maps to adapter position firstVisiblePosition + i; with position 5
            // first on screen, child 2 is item 7.
            int firstVisiblePosition = this.owner.ږ.getFirstVisiblePosition();
            boolean listenerSet = false;
            for (int i = 0; i < this.owner.ږ.getChildCount(); i++) {
                View childAt = this.owner.ږ.getChildAt(i);
                androidx.mediarouter.media.u5d7.u5d7_2 item = this.owner.ڗ.getItem(firstVisiblePosition + i);
                if (this.owner.ڙ.contains(item)) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    // Duration comes from the owner's ڴ, in milliseconds as Animation expects;
                    // fill-after keeps each row at full alpha once its fade ends.
                    alphaAnimation.setDuration(this.owner.ڴ);
                    alphaAnimation.setFillEnabled(true);
                    alphaAnimation.setFillAfter(true);
                    // Only the first animation reports back when it ends
                    if (!listenerSet) {
                        alphaAnimation.setAnimationListener(fadeInListener);
                        listenerSet = true;
                    }
                    // Clearing first stops any animation still running on that child before the
                    // fade starts.
                    childAt.clearAnimation();
                    childAt.startAnimation(alphaAnimation);
                }
            }
            return;
        }
        mediaRouteControllerDialog.ח(true);
    }
}
