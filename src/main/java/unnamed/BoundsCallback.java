/*
 * Callback that reports a minimum and a maximum, each as a position with its value, in one call.
 */
package unnamed;

public interface BoundsCallback {
    void onBounds(long minPosition, long minValue, long maxPosition, long maxValue);
}
