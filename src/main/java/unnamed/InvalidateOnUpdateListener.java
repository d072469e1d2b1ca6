/*
 * On each animator frame, invalidates the parent View of a view reached through the owner, so that
 * parent redraws. The owner must be a u5d6$3 and that parent must be a View, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.u5d6$3;

public final class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorOwner owner;
    public final View view;

    public InvalidateOnUpdateListener(AnimatorOwner animatorOwner, View view) {
        this.owner = animatorOwner;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        ((View) ((u5d6$3) owner).this$0.ד.getParent()).invalidate();
    }
}
