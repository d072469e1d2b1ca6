/*
 * Drives a repeating circular progress arc. A 5.4 s rotation animator writes animationFraction,
 * and that property's setter turns the fraction into the arc's start and end (in full turns) in
 * the inherited arcBounds and a blended colour in currentColors[0], then invalidates the drawable.
 * A separate 333 ms complete animator raises completeEndFraction, and the next rotation frame uses
 * it to pull the start toward the end. startAnimation must run before startCompleteAnimation can
 * do anything, because it creates both animators; resetState returns colour, rotationIndex and
 * completeEndFraction to their starting values.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.Property;

public final class CircularProgressAnimator extends AnimatorBase {
    /**
     * Last value written by the rotation animator, running from 0 to 1 over one 5400 ms cycle.
     */
    public float animationFraction;
    public float completeEndFraction;
    public ObjectAnimator completeAnimator;
    public ObjectAnimator rotationAnimator;
    public final ChartModel ringSpec;
    public final ProgressInterpolator interpolator;
    /**
     * Added to the window number when picking colours; resetState sets it back to 0.
     */
    public int rotationIndex = 0;
    public AnimationCallback animationCallback = null;

    public CircularProgressAnimator(CircularProgressSpec spec) {
        super(1);
        ringSpec = spec;
        interpolator = new ProgressInterpolator();
    }

    @Override
    public void cancelAnimation() {
        ObjectAnimator animator = rotationAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void restartAnimation() {
        resetState();
    }

    @Override
    public void setAnimationCallback(AnimationCallback callback) {
        animationCallback = callback;
    }

    @Override
    public void startCompleteAnimation() {
        ObjectAnimator animator = completeAnimator;
        // Nothing happens before startAnimation has created this animator, or while a completion
        // run is already in progress.
        if (animator == null) {
            return;
        }
        if (animator.isRunning()) {
            return;
        }
        // The completion runs only while the drawable is visible; otherwise the rotation animator
        // is cancelled instead.
        if (((ProgressDrawable) drawable).isVisible()) {
            completeAnimator.start();
        } else {
            cancelAnimation();
        }
    }

    @Override
    public void startAnimation() {
        // Both animators are built once and reused on later starts, so each listener is attached
        // only once.
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(
                    this,
                    animationFractionProperty,
                    new float[]{0f ,1f}
            );
            rotationAnimator.setDuration(5400);
            // A null interpolator gives linear timing, so the fraction tracks elapsed time and the
            // setter's fixed millisecond offsets line up; a repeat count of -1 is
            // ValueAnimator.INFINITE.
            rotationAnimator.setInterpolator(null);
            rotationAnimator.setRepeatCount(-1);
            rotationAnimator.addListener(new RepeatAnimationListener(this));
        }
        if (completeAnimator == null) {
            completeAnimator = ObjectAnimator.ofFloat(
                    this,
                    completeEndFractionProperty,
                    new float[]{0f, 1f}
            );
            completeAnimator.setDuration(333);
            completeAnimator.setInterpolator(interpolator);
            completeAnimator.addListener(new CompleteAnimationListener(this));
        }
        // State is reset before starting, so every start begins from the first colour with no
        // completion pull.
        resetState();
        rotationAnimator.start();
    }

    @Override
    public void clearAnimationCallback() {
        animationCallback = null;
    }

    /**
     * Restores the first colour with the drawable's current alpha, rotationIndex 0 and zero
     * completion; both startAnimation and restartAnimation rely on this.
     */
    public void resetState() {
        rotationIndex = 0;
        ((int[]) currentColors)[0] = BaseTaskHolder.withAlpha(ringSpec.colors[0], ((ProgressDrawable) drawable).alpha);
        completeEndFraction = 0f;
    }

    /**
     * Start times in ms of four head windows, 1350 apart so together they span the 5400 ms cycle;
     * each tailStarts entry is 667 later and each rotationStarts (colour) entry 1000 later.
     */
    public static final int[] headOffsets = {
            0, 1350, 2700, 4050
    };

    public static final int[] tailStarts = {
            667, 2017, 3367, 4717
    };

    public static final int[] rotationStarts = {
            1000, 2350, 3700, 5050
    };

    public static final Property<CircularProgressAnimator, Float> animationFractionProperty =
            new Property<CircularProgressAnimator, Float>(Float.class, "animationFraction") {
                @Override
                public Float get(CircularProgressAnimator object) {
                    return object.animationFraction;
                }

                @Override
                public void set(CircularProgressAnimator object, Float value) {
                    CircularProgressAnimator animator = object;
                    animator.animationFraction = value;
                    // Converts the fraction back to milliseconds within the 5400 ms cycle, e.g.
                    // 0.25 gives 1350, where the second head window starts.
                    int baseTime = (int) (value * 5400.0f);
                    float[] bounds = (float[]) animator.arcBounds;
                    // The base sweep grows 1520 units per cycle, with the start 20 behind the end;
                    // at value 0.5 the bounds begin as 740 and 760 before the window additions.
                    float sweep = value * 1520.0f;
                    bounds[0] = -20.0f + sweep;
                    bounds[1] = sweep;
                    // Each head window adds 250 times its interpolated progress to the end, and
                    // the matching tail window, 667 ms later, adds the same to the start, so the
                    // end runs ahead and the start catches up.
                    for (int i = 0; i < 4; i++) {
                        float headFraction = animator.getSegmentProgress(baseTime, headOffsets[i], 667);
                        float[] arr3 = (float[]) animator.arcBounds;
                        arr3[1] = arr3[1] + (animator.interpolator.getInterpolation(headFraction) * 250.0f);
                        float tailFraction = animator.getSegmentProgress(baseTime, tailStarts[i], 667);
                        float[] arr4 = (float[]) animator.arcBounds;
                        arr4[0] = arr4[0] + (animator.interpolator.getInterpolation(tailFraction) * 250.0f);
                    }
                    float[] arr5 = (float[]) animator.arcBounds;
                    // Moves the start toward the end by completeEndFraction of the gap; at 0
                    // nothing changes and at 1 the start meets the end, e.g. start 740, end 1010
                    // and fraction 0.5 give a start of 875.
                    arr5[0] = arr5[0] + ((arr5[1] - arr5[0]) * animator.completeEndFraction);
                    float[] arr6 = (float[]) animator.arcBounds;
                    // Dividing by 360 expresses both bounds in full turns, so values above 1
                    // occur, e.g. 760 becomes about 2.11.
                    arr6[0] = arr6[0] / 360.0f;
                    float[] arr7 = (float[]) animator.arcBounds;
                    arr7[1] = arr7[1] / 360.0f;
                    for (int i2 = 0; i2 < 4; i2++) {
                        float segmentFraction = animator.getSegmentProgress(baseTime, rotationStarts[i2], 333);
                        // Only the first colour window whose progress lies within [0, 1] sets the
                        // colour, then the loop breaks; outside all four windows currentColors[0]
                        // keeps its last value.
                        if (segmentFraction >= 0.0f && segmentFraction <= 1.0f) {
                            int colorIdx = i2 + animator.rotationIndex;
                            // Indices wrap by modulo; with three colours, rotationIndex 0 and
                            // window 3 blend from colors[0] to colors[1].
                            int baseColor = animator.ringSpec.colors[colorIdx % animator.ringSpec.colors.length];
                            int nextColor = animator.ringSpec.colors[(colorIdx + 1) % animator.ringSpec.colors.length];
                            int baseAlpha = baseColor;
                            int endAlpha = nextColor;
                            int prevAlpha = ((ProgressDrawable) animator.drawable).alpha;
                            baseAlpha = BaseTaskHolder.withAlpha(baseAlpha, prevAlpha);
                            endAlpha = BaseTaskHolder.withAlpha(endAlpha, ((ProgressDrawable) animator.drawable).alpha);
                            float fraction = animator.interpolator.getInterpolation(segmentFraction);
                            int value2 = ColorEvaluator.INSTANCE.evaluate(fraction, Integer.valueOf(baseAlpha), Integer.valueOf(endAlpha));

                            ((int[]) animator.currentColors)[0] = value2;
                            break;
                        }
                    }
                    ((ProgressDrawable) animator.drawable).invalidateSelf();
                }
            };

    /**
     * The setter only stores the value; it shows on screen at the next rotation frame, which reads
     * completeEndFraction.
     */
    public static final Property<CircularProgressAnimator, Float> completeEndFractionProperty =
            new Property<CircularProgressAnimator, Float>(Float.class, "completeEndFraction") {
                @Override
                public Float get(CircularProgressAnimator object) {
                    return object.completeEndFraction;
                }

                @Override
                public void set(CircularProgressAnimator object, Float value) {
                    object.completeEndFraction = value;
                }
            };
}
