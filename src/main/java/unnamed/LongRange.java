/*
 * Holds an immutable start and end pair of longs; the constructor doesn't check their order.
 */
package unnamed;

public final class LongRange {

    public static final int NONE = 0;
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
