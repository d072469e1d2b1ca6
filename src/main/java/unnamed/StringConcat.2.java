package unnamed;

public final class StringConcat {
    /**
     * Numbers are written in decimal, for example concat("w", 3, "x", 4, "h") gives "w3x4h".
     */
    public static String concat(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
