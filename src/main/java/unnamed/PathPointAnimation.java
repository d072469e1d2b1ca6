/*
 * Animates a point along each keyframe's Path by sampling the position at keyframeProgress of the
 * path's length. A value callback can supply the point instead. One PathMeasure, buffer and PointF
 * are reused across calls, so the returned point is overwritten by the next call. The measure is
 * reloaded only when the keyframe changes.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointAnimation extends KeyframeListAnimation {
    public final float[] pathPointBuffer;
    public final PathMeasure pathMeasure;
    /**
     * Records which keyframe's path the PathMeasure currently holds.
     */
    public PathSegmentKeyframe lastPathKeyframe;
    public final PointF tempPoint;

    public PathPointAnimation(List elements) {
        super(elements);
        this.tempPoint = new PointF();
        this.pathPointBuffer = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public Object getValue(ValueKeyframe frame, float keyframeProgress) {
        PathSegmentKeyframe keyframe = (PathSegmentKeyframe) frame;
        Path path = keyframe.path;
        // A keyframe with no path yields its start value directly.
        if (path == null) {
            return (PointF) frame.startValue;
        }
        AnimationValueCallback vc = this.valueCallback;
        // A non-null point from the value callback overrides the path sampling.
        if (vc != null) {
            PointF pointF = (PointF) vc.getValue(keyframe.startFrame, keyframe.endFrame, (PointF) keyframe.startValue, (PointF) keyframe.endValue, getLinearProgress(), keyframeProgress, progress);
            if (pointF != null) {
                return pointF;
            }
        }
        // setPath recomputes the contour length, so it runs only when the keyframe changes; false
        // leaves the path open.
        if (this.lastPathKeyframe != keyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastPathKeyframe = keyframe;
        }
        PathMeasure pathMeasure = this.pathMeasure;
        // Example: length 200 and progress 0.25 give position 50; the tangent is not requested.
        pathMeasure.getPosTan(pathMeasure.getLength() * keyframeProgress, this.pathPointBuffer, null);
        PointF pointF2 = this.tempPoint;
        float[] fArr = this.pathPointBuffer;
        pointF2.set(fArr[0], fArr[1]);
        // The shared instance must be copied by callers that keep it.
        return this.tempPoint;
    }
}
