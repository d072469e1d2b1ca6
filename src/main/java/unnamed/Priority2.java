/*
 * Immutable priority pairing an integer level with a strict flag, with a fixed table of twelve
 * instances and a test for whether one priority precedes another.
 */
package unnamed;

public class Priority2 {
    public static final Priority2 ZERO;
    public static final Priority2 NINE;
    public static final Priority2 SIX;
    public static final Priority2 FOUR;
    public static final Priority2 TWO;
    public static final Priority2[] VALUES;
    public final int level;
    public final boolean strict;

    static {
        ZERO = new Priority2(0, false);
        TWO = new Priority2(2, false);
        FOUR = new Priority2(4, false);
        SIX = new Priority2(6, false);
        NINE = new Priority2(9, true);
        // VALUES[i] has level i for i from 0 to 10, with the named constants at their own indexes,
        // and a strict level 10 is added as the twelfth entry.
        VALUES = new Priority2[]{ZERO, new Priority2(1, true), TWO, new Priority2(3, true), FOUR, new Priority2(5, true), SIX, new Priority2(7, true), new Priority2(8, false), NINE, new Priority2(10, false), new Priority2(10, true)};
    }

    public Priority2(int level, boolean finalPriority) {
        this.level = level;
        this.strict = finalPriority;
    }

    // A lower level always precedes; an equal level only when this one is not strict, or is NINE.
    public boolean precedes(Priority2 that) {
        int thisLevel = this.level;
        int thatLevel = that.level;
        // Example: TWO.precedes(FOUR) is true since 2 < 4; a strict level 3 does not precede
        // another level 3, but NINE.precedes(NINE) is true. Only this object's flag counts, never
        // that.strict.
        return thisLevel < thatLevel || (!this.strict || NINE == this) && thisLevel == thatLevel;
    }
}
