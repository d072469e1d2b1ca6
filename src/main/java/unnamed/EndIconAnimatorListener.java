/*
 * At the start of the animation it listens to, calls setEndIconVisible(true) through the held
 * object's א field, so the end icon is shown while the animation runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimatorListener extends AnimatorListenerAdapter {

    public final com.google.android.material.textfield.u5d0 textInputLayout;

    public EndIconAnimatorListener(com.google.android.material.textfield.u5d0 textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.textInputLayout.א.setEndIconVisible(true);
    }

}
