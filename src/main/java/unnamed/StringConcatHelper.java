/*
 * Appends an int's decimal text to a string; for example, "id" and 7 give "id7".
 */
package unnamed;

public final class StringConcatHelper {
    public static String concatWithInt(String str, int i) {
        return str + i;
    }
}
