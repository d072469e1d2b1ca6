/*
 * Appends five strings in order to a new StringBuilder and returns the builder, not a String.
 */
package unnamed;

public final class StringBuilderHelper {
    public static StringBuilder concatStrings(String str, String str2, String str3, String str4, String str5) {
        // A null argument appends the text null.
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }
}
