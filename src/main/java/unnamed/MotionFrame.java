/*
 * Holds one keyframe of a motion path: a time, a box (left, top, width, height), an easing curve
 * from CurveFactory and custom attributes. Frames are either filled directly through setBounds and
 * copyFrom, or built by the keyed constructor. That constructor interpolates a box between a start
 * frame and an end frame according to the key's positionType and records which rule it used in
 * pathMode. compareTo sorts frames by time. getCenter and getPos turn a box, with components
 * replaced by interpolated values keyed by the codes 1 to 4, into a point.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.LinkedHashMap;

public class MotionFrame implements Comparable {
    /**
     * The index of each name matches the variable codes read by getCenter and getPos: 1 is x, 2 is
     * y, 3 is width and 4 is height.
     */
    public static String[] PROPERTY_NAMES = {"position", "x", "y", "width", "height", "pathRotate"};
    public float height;
    public CurveFactory curve;
    public float left;
    public float top;
    public float time;
    public float width;
    public LinkedHashMap<String, ConstraintAttribute> customAttributes = new LinkedHashMap<>();
    public double[] derivatives = new double[18];
    public float progress;
    public float rotation = Float.NaN;
    public int index = -1;

    /**
     * Records which constructor branch produced the box: 1 when positionType is 1, 3 when it is 2,
     * and 2 for any other type. It stays 0 for frames made with the no-arg constructor.
     */
    public int pathMode = 0;
    public int type = 0;
    public double[] values = new double[18];

    /**
     * Leaves the bounds at zero; setBounds and copyFrom fill the frame afterwards.
     */
    public MotionFrame() {
    }

    @Override
    public int compareTo(Object o) {
        // Orders frames by time only, so sorting a list of frames puts them in timeline order; an
        // argument that is not a MotionFrame throws ClassCastException.
        return Float.compare(time, ((MotionFrame) o).time);
    }

    /**
     * Copies easing, index, rotation and type from the constraint's motion data, then merges in
     * its custom attributes except string-typed ones. Entries already present are kept unless the
     * same key appears, in which case the constraint's attribute replaces them.
     */
    public void copyFrom(androidx.constraintlayout.widget.u5d0.u5d0_2 constraint) {
        curve = CurveFactory.create(constraint.ג.ג);
        androidx.constraintlayout.widget.u5d0.u5d2 motion = constraint.ג;
        index = motion.ד;
        rotation = motion.ז;
        type = motion.ה;
        float propertyProgress = constraint.ב.ה;
        for (String str : constraint.ו.keySet()) {
            ConstraintAttribute attribute = constraint.ו.get(str);
            if (attribute.getType() != ConstraintAttribute.AttributeType.STRING_TYPE) {
                customAttributes.put(str, attribute);
            }
        }
    }

    /**
     * Two NaNs count as equal, and NaN against a number counts as different. Otherwise the values
     * differ only when they are more than 1e-6 apart, so differs(1.0f, 1.0000005f) is false.
     */
    public final boolean differs(float f, float f2) {
        boolean result;
        if (Float.isNaN(f) || Float.isNaN(f2)) {
            result = Float.isNaN(f) != Float.isNaN(f2);
        } else {
            result = Math.abs(f - f2) > 1.0E-6f;
        }
        return result;
    }

    /**
     * Starts from this frame's own box and replaces a component wherever variables[i] is 1 to 4,
     * taking the value from data[i]; other codes are ignored. The center is written to
     * point[offset] and point[offset+1]. Example: left 10, width 20, variables {3} and data {40}
     * give a center x of 10 + 40/2 = 30.
     */
    public void getCenter(int[] variables, double[] data, float[] point, int offset) {
        float x = left;
        float y = top;
        float w = width;
        float h = height;
        for (int i = 0; i < variables.length; i++) {
            float value = (float) data[i];
            int variable = variables[i];
            if (variable == 1) {
                x = value;
            } else if (variable == 2) {
                y = value;
            } else if (variable == 3) {
                w = value;
            } else if (variable == 4) {
                h = value;
            }
        }
        point[offset] = (w / 2.0f) + x + 0.0f;
        point[offset + 1] = (h / 2.0f) + y + 0.0f;
    }

    public void setBounds(float x, float y, float w, float h) {
        this.left = x;
        this.top = y;
        this.width = w;
        this.height = h;
    }

    /**
     * Unlike getCenter, components that are not supplied start at 0 rather than at this frame's
     * box. The expressions reduce to x + width * fl and y + height * position, so fl and position
     * pick a point across the box: x 10, width 20 and fl 0.5 give 20.
     */
    public void getPos(float fl, float position, float[] mTempValue, int[] mInterpolateVariables, double[] mInterpolateData, double[] dData) {
        float x = 0.0f;
        float width = 0.0f;
        float y = 0.0f;
        float height = 0.0f;
        for (int i = 0; i < mInterpolateVariables.length; i++) {
            float v = (float) mInterpolateData[i];
            double v2 = dData[i];
            int behaviorFunction = mInterpolateVariables[i];
            if (behaviorFunction == 1) {
                x = v;

            } else if (behaviorFunction == 2) {
                y = v;

            } else if (behaviorFunction == 3) {
                width = v;

            } else if (behaviorFunction == 4) {
                height = v;

            }

        }
        float f6 = x - ((0.0f * width) / 2.0f);
        float f8 = y - ((0.0f * height) / 2.0f);

        mTempValue[0] = (width * 1.0f + f6) * fl + (1.0f - fl) * f6 + 0.0f;
        mTempValue[1] = (height * 1.0f + f8) * position + (1.0f - position) * f8 + 0.0f;
    }


    /**
     * Builds an intermediate frame between start and end from a key, so start and end must already
     * have bounds. In every branch time and progress equal framePosition / 100 (25 gives 0.25),
     * and relativeX and relativeY fall back to that progress when percentWidth or percentHeight is
     * NaN. The size is the start size plus the size change times relativeX or relativeY, and the
     * int casts truncate toward zero.
     */
    public MotionFrame(int w, int h, KeyFrameData key, MotionFrame start, MotionFrame end) {
        int positionType = key.positionType;
        if (positionType != 1) {
            if (positionType != 2) {
                progress = key.framePosition / 100.0f;
                this.type = key.type;

                float relativeX = Float.isNaN(key.percentWidth) ? progress :key.percentWidth;

                float relativeY = Float.isNaN(key.percentHeight) ? progress:key.percentHeight;
                float end_width = end.width;
                float start_width = start.width;
                float end_height = end.height;
                float start_height = start.height;
                this.time = progress;


                float start_x = start.left;
                float start_y = start.top;
                float end_x = end.left + end_width / 2.0f;
                float end_y = end.top + end_height / 2.0f;
                // delta_x and delta_y are the shift between the start and end box centers, while
                // delta_X and delta_Y are the changes in size.
                float delta_x = end_x - (start_x + start_width / 2.0f);
                float delta_y = end_y - (start_y + start_height / 2.0f);
                float delta_X = end_width - start_width;
                float delta_Y = end_height - start_height;
                this.left = (int) ((start_x + delta_x * progress) - ((delta_X * relativeX) / 2.0f));
                this.top = (int) ((start_y + delta_y * progress) - ((delta_Y * relativeY) / 2.0f));
                this.width = (int) ((start_width + delta_X * relativeX));
                this.height = (int) ((start_height + delta_Y * relativeY));
                float weightX = Float.isNaN(key.percentX) ? progress:key.percentX;
                // Both skew terms come out as 0, so the final left is start.left + weightX *
                // delta_x - delta_X * relativeX / 2, and top works the same way.
                float skewX = Float.isNaN(Float.NaN) ? 0.0f : Float.NaN;
                float weightY = Float.isNaN(key.percentY) ? progress :key.percentY;
                float skewY = Float.isNaN(Float.NaN) ? 0.0f : Float.NaN;

                pathMode = 2;

                // Example: start at left 0 with width 100, end at left 200 with width 100,
                // framePosition 50 and no percents give delta_x 200, weightX 0.5, left 100 and
                // width 100.
                this.left = (int) (start.left + ((weightX * delta_x) + (skewX * delta_y)) - (delta_X * relativeX) / 2.0f);
                this.top = (int) (start.top + ((skewY * delta_x) + (weightY * delta_y)) - (delta_Y * relativeY) / 2.0f);
                this.curve = CurveFactory.create(key.easing);
                this.index = key.index;
                return;
            }

            // positionType 2: the box is first interpolated as in the branch above, then percentX
            // and percentY, when set, place it as a fraction of the space left over in w and h.
            this.progress = key.framePosition / 100.0f;
            this.type = key.type;


            float relativeX = Float.isNaN(key.percentWidth) ? progress :key.percentWidth;
            float relativeY = Float.isNaN(key.percentHeight) ? progress :key.percentHeight;
            float end_width = end.width;
            float start_width = start.width;
            float end_height = end.height;
            float start_height = start.height;
            this.time = this.progress;
            float start_x = start.left;
            float start_y = start.top;
            float end_x = end.left + end_width / 2.0f;
            float end_y = end.top + end_height / 2.0f;
            float delta_x = end_x - (start_x + start_width / 2.0f);
            float delta_y = end_y - (start_y + start_height / 2.0f);
            float delta_X = end_width - start_width;
            float delta_Y = end_height - start_height;
            this.left = (int) ((start_x + delta_x * progress) - ((delta_X * relativeX) / 2.0f));
            this.top = (int) ((start_y + delta_y * progress) - ((delta_Y * relativeY) / 2.0f));
            this.width = (int) ((start_width + delta_X * relativeX));
            this.height = (int) ((start_height + delta_Y * relativeY));

            this.pathMode = 3;

            if (!Float.isNaN(key.percentX)) {
                // Example: w 1000, width 100 and percentX 0.5 give left 0.5 * 900 = 450; a NaN
                // percentX keeps the interpolated left.
                this.left = (int) (key.percentX * (int) (w - this.width));
            }

            if (!Float.isNaN(key.percentY)) {
                this.top = (int) (key.percentY * (int) (h - this.height));
            }


            this.curve = CurveFactory.create(key.easing);
            this.index = key.index;
            return;
        }
        // positionType 1: the box moves along the line between the two box centers and is then
        // pushed sideways.
        float pathProgress = key.framePosition / 100.0f;
        progress = pathProgress;
        this.type = key.type;
        float relativeX = Float.isNaN(key.percentWidth) ? this.progress :key.percentWidth;

        float relativeY = Float.isNaN(key.percentHeight) ? this.progress :key.percentHeight;
        float delta_width = end.width - start.width;
        float delta_height = end.height - start.height;
        this.time = this.progress;
        // along the path the x percentage replaces the frame position
        if (!Float.isNaN(key.percentX)) {
            pathProgress = key.percentX;
        }
        float start_x = start.left;
        float start_width = start.width;
        float start_y = start.top;
        float start_height = start.height;
        float end_x = end.left + end.width / 2.0f;
        float end_y = end.top + end.height / 2.0f;
        float delta_x = end_x - (start_x + start_width / 2.0f);
        float delta_y = end_y - (start_y + start_height / 2.0f);
        float offset_x = delta_x * pathProgress;
        float size_x = delta_width * relativeX;
        left = (int) ((start_x + offset_x) - (size_x / 2.0f));
        float offset_y = pathProgress * delta_y;
        float size_y = delta_height * relativeY;
        top = (int) ((start_y + offset_y) - (size_y / 2.0f));
        width = (int) ((start_width + size_x));
        height = (int) ((start_height + size_y));
        // percentY pushes the box along (-delta_y, delta_x), the center delta turned a quarter
        // turn. With delta_x 200, delta_y 0 and percentY 0.1, top moves by 20 and left does not
        // move.
        float perpendicular = Float.isNaN(key.percentY) ? 0.0f : key.percentY;
        float perpendicular_x = -delta_y * perpendicular;
        float perpendicular_y = delta_x * perpendicular;
        pathMode = 1;
        left = (int) (start.left + offset_x - size_x / 2.0f);
        top = (int) (start.top + offset_y - size_y / 2.0f);
        // The sideways offset is added after the int truncation, so left and top can be fractional
        // here, unlike in the other two branches.
        left += perpendicular_x;
        top += perpendicular_y;


        curve = CurveFactory.create(key.easing);
        index = key.index;
    }
}
