/*
 * Ends the given transition when an animator finishes, then detaches itself from that animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class TransitionEndListener extends AnimatorListenerAdapter {
    public final BaseTransition transition;
    
    public TransitionEndListener(BaseTransition transition) {
        super();
        this.transition = transition;
    }
    
    @Override
    public void onAnimationEnd(Animator animator) {
        BaseTransition transition = this.transition;
        transition.end();
        // Removing the listener after end() keeps a reused animator from ending the transition a
        // second time.
        animator.removeListener(this);
    }
}
