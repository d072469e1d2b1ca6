/*
 * Linear mapping that shifts a value by leftMin, scales it by leftScale, then offsets it by
 * rightMin.
 */
package unnamed;

public final class MathUtils2 {

    /**
     * For example, value 5, leftMin 2, leftScale 10 and rightMin 1 give (5 - 2) * 10 + 1 = 31.
     */
    public static float mapRange(final float value, final float leftMin, final float leftScale,
            final float rightMin) {
        return (value - leftMin) * leftScale + rightMin;
    }
}
