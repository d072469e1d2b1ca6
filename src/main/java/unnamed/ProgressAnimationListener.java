/*
 * Advances a spinner's arc state each time its repeating animation cycles. On each repeat it saves
 * the current arc, steps the color index forward cyclically and moves the start up to the end. The
 * owner's finishing flag then decides between applying the finish and counting another rotation.
 */
package unnamed;

import android.view.animation.Animation;

public class ProgressAnimationListener implements Animation.AnimationListener {

    public final ProgressSpinner owner;

    public final ProgressSpinner.ArcState state;

    public ProgressAnimationListener(ProgressSpinner spinner, ProgressSpinner.ArcState arcState) {
        this.owner = spinner;
        this.state = arcState;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        this.state.savedStart = this.state.start;
        this.state.savedEnd = this.state.end;
        this.state.savedRotation = this.state.rotation;
        // Modulo the palette length wraps the index, so with 3 colors index 2 goes to 0. An empty
        // colors array would throw ArithmeticException.
        this.state.setColorIndex((this.state.colorIndex + 1) % this.state.colors.length);
        this.state.start = this.state.end;
        // finishing is cleared before applyFinish, so this branch runs once per request, and the
        // duration is set to 1332 ms for later cycles.
        if (this.owner.finishing) {
            this.owner.finishing = false;
            animation.setDuration(1332L);
            this.owner.applyFinish(false);
            return;
        }
        // rotationCount runs 0 to 4 and wraps to 0, and it resets to 0 whenever the animation
        // starts.
        this.owner.rotationCount = (this.owner.rotationCount + 1.0f) % 5.0f;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.owner.rotationCount = 0.0f;
    }

}
