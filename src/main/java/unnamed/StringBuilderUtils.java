/*
 * Appends a number and then a string to the caller's builder, which keeps the change, and returns
 * all it now holds; "x=", 5 and "ms" give "x=5ms".
 */
package unnamed;

public final class StringBuilderUtils {

    public static String appendAndGet(StringBuilder appendable, long j, String str) {
        appendable.append(j);
        appendable.append(str);
        return appendable.toString();
    }

}
