/*
 * computeHash applies the String.hashCode formula h = 31 * h + c with int wraparound, so "ab"
 * gives 97 * 31 + 98 = 3105 and the empty string gives 0.
 */
package unnamed;

import java.util.regex.Pattern;

public class StringUtils2 {
    static {
        Pattern.compile("([\t\r\n])+");
    }

    public static int computeHash(String str) {
        int length = str.length();
        int hash = 0;
        if (length > 0) {
            for (char c : str.toCharArray()) {
                hash = (hash * 31) + c;
            }
        }
        return hash;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}
