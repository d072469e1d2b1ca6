/*
 * Adds a number to a string's length, counting null as "null", which is 4 characters; for example,
 * "abc" with 2 gives 5.
 */
package unnamed;

public final class StringLengthUtil {

    public static int sumLengthWithOffset(String str, int length) {
        return String.valueOf(str).length() + length;
    }
}
