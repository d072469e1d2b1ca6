/*
 * Wraps a view's ViewPropertyAnimator in a chainable builder that holds the view only weakly. Each
 * setter re-reads the reference and applies its change to view.animate() only while the view is
 * still alive. Otherwise it does nothing, and it still returns this so chains keep going. Listener
 * setters wrap the caller's callbacks so they receive the view instead of the Animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

public final class ViewAnimatorHelper {
    /**
     * Weak so the helper never keeps a detached view alive; every method must null-check the
     * result of get().
     */
    public final WeakReference<View> viewRef;

    public ViewAnimatorHelper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Only queues the target alpha on the view's animator; the animator starts it, not this call.
     */
    public ViewAnimatorHelper setAlpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public void cancelAnimation() {
        View view = viewRef.get();
        if (view != null) {
            // Stops whatever the view's animator is running, which triggers any cancel callback
            // set through setListener.
            view.animate().cancel();
        }
    }

    public ViewAnimatorHelper setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    public ViewAnimatorHelper setListener(ViewAnimationListener listener) {
        View view = viewRef.get();
        if (view != null) {
            createAndApplyAnimatorListener(view, listener);
        }
        return this;
    }

    /**
     * A null listener clears any listener set before; otherwise each animator event is forwarded
     * with the view.
     */
    public final void createAndApplyAnimatorListener(View view, ViewAnimationListener listener) {
        if (listener != null) {
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    listener.onAnimationCancel(view);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    listener.onAnimationStart(view);
                }
            });
        } else {
            view.animate().setListener(null);
        }
    }

    public ViewAnimatorHelper setUpdateListener(ViewAnimationUpdateListener callback) {
        View view = viewRef.get();
        if (view != null) {
            // A null callback leaves this null, so the update listener is cleared rather than
            // kept.
            ViewUpdateListenerAdapter updateListener = null;
            if (callback != null) {
                updateListener = new ViewUpdateListenerAdapter(callback, view);
            }
            AnimatorUpdateHelper.applyUpdateListener(view.animate(), updateListener);
        }
        return this;
    }

    public ViewAnimatorHelper setTranslationY(float translationY) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
        return this;
    }

    public static class AnimatorUpdateHelper {
        /**
         * Passes the listener straight to the animator and returns the animator, so a null
         * listener removes updates.
         */
        public static ViewPropertyAnimator applyUpdateListener(ViewPropertyAnimator animator,
                ValueAnimator.AnimatorUpdateListener listener) {
            return animator.setUpdateListener(listener);
        }
    }
}
