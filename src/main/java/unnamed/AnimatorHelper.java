/*
 * Exposes ObjectAnimator.setAutoCancel through a static call that forwards the flag unchanged.
 */
package unnamed;

import android.animation.ObjectAnimator;

public class AnimatorHelper {

    public static void setAutoCancel(ObjectAnimator objectAnimator, boolean autoCancel) {
        objectAnimator.setAutoCancel(autoCancel);
    }

}
