/*
 * Animates a TextView's scale between two transition states. captureStartValues and
 * captureEndValues both record the view's horizontal scale under one key. createAnimator reads the
 * two recorded values back and builds a float animator whose updates set both axes on the end
 * view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public class TextScaleTransition extends BaseTransition {
    @Override
    public void captureStartValues(CapturedValues values) {
        captureValues(values);
    }
    
    @Override
    public void captureEndValues(CapturedValues values) {
        captureValues(values);
    }
    
    @Override
    public Animator createAnimator(ViewGroup sceneRoot, CapturedValues startValues, CapturedValues endValues) {
        // Returns null, meaning no animation, when either state is missing, either view is not a
        // TextView, or the two scales are equal.
        if (startValues == null || endValues == null) {
            return null;
        }
        if (!(startValues.view instanceof TextView)) {
            return null;
        }
        if (!(endValues.view instanceof TextView)) {
            return null;
        }
        final TextView textView = (TextView) endValues.view;
        Map<String, Object> startMap = startValues.values;
        Map<String, Object> endMap = endValues.values;
        // A state without the key counts as scale 1.0.
        float startScale = startMap.get("android:textscale:scale") != null ? ((Float) startMap.get("android:textscale:scale")) : 1.0f;
        float endScale = endMap.get("android:textscale:scale") != null ? ((Float) endMap.get("android:textscale:scale")) : 1.0f;
        if (startScale == endScale) {
            return null;
        }
        // Example: start 1.0 and end 1.5 give an animator running from 1.0 to 1.5, and each frame
        // sets scaleX and scaleY to the same value. The animator is returned without being
        // started.
        final ValueAnimator animator = ValueAnimator.ofFloat(new float[]{ startScale, endScale });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scale = (float) valueAnimator.getAnimatedValue();
                textView.setScaleX(scale);
                textView.setScaleY(scale);
            }
        });
        return animator;
    }
    
    public final void captureValues(CapturedValues captured) {
        View view = captured.view;
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        Map<String, Object> values = captured.values;
        // Only scaleX is stored; the animator later writes that one value to both axes.
        values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
    }
}
