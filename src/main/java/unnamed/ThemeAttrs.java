/*
 * Holds a fixed, ascending array of ten integer attribute ids.
 */
package unnamed;

public final class ThemeAttrs {

    public static final int[] attrIds = new int[]{
            2130969402, 2130969403, 2130969404, 2130969405, 2130969406,
            2130969640, 2130969642, 2130969643, 2130969644, 2130969645
    };
}
