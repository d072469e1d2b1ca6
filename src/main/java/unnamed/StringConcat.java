package unnamed;

public final class StringConcat {

    /**
     * A null argument becomes the text "null", as with Java string concatenation.
     */
    public static String concat(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }
}
