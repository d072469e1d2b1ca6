/*
 * Wraps a RectFunction, adds a constant to whatever it measures, and clamps the sum at zero.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetRectFunction implements RectFunction {
    public final RectFunction delegate;
    public final float offset;

    public OffsetRectFunction(float value, RectFunction rectFunction) {
        // Flatten nested offsets into a single one around the innermost function
        while (rectFunction instanceof OffsetRectFunction) {
            value += ((OffsetRectFunction)rectFunction).offset;
            rectFunction = ((OffsetRectFunction)rectFunction).delegate;
        }
        // After the loop the delegate is never an OffsetRectFunction, so offset 2 around offset 3
        // around f becomes offset 5 around f.
        this.delegate = rectFunction;
        this.offset = value;
    }

    @Override
    public boolean equals(Object object) {
        boolean bl = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof OffsetRectFunction)) {
            return false;
        }
        object = (OffsetRectFunction)object;
        // Compares the flattened delegate and the summed offset, so chains that add up to the same
        // offset over equal delegates compare equal.
        if (!this.delegate.equals(((OffsetRectFunction)object).delegate) || this.offset != ((OffsetRectFunction)object).offset) {
            bl = false;
        }
        return bl;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.delegate, Float.valueOf(this.offset)});
    }

    @Override
    public float measure(RectF rectF) {
        // The zero floor applies once, to the summed result: a delegate measure of 4 with an
        // offset of -6 gives max(0, -2) = 0.
        return Math.max(0.0f, this.delegate.measure(rectF) + this.offset);
    }
}
