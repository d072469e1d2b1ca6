/*
 * Specialises KeyframeAnimationBase for animations whose keyframe type and output type are the
 * same T.
 */
package unnamed;

import java.util.List;

public abstract class KeyframeAnimation<T> extends KeyframeAnimationBase<T, T> {

    public KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
