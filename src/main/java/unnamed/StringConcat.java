/*
 * Joins five values into one string in argument order. The int overload writes the numbers in
 * decimal, and a null string appears as "null".
 */
package unnamed;

public final class StringConcat {

    public static String concat(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    public static String concat(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
