/*
 * Holds a key and the two values that clashed under it, and builds the IllegalArgumentException
 * text only when asked.
 */
package unnamed;

public final class DuplicateKeyError {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public final IllegalArgumentException duplicateKeyException() {
        String keyValue = String.valueOf(this.key);
        String firstValue = String.valueOf(this.firstValue);
        String keyValue2 = String.valueOf(this.key);
        String secondValue = String.valueOf(this.secondValue);

        // The key is written twice, once before each value; for key a with values 1 and 2 the
        // parts are a=1 and a=2. A null part becomes "null" through String.valueOf.
        String join = StringJoin.join(StringConcat.concatStrings("Multiple entries with same key: ", keyValue, "=", firstValue, " and "), keyValue2, "=", secondValue);

        IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException(join);
        return illegalArgumentException2;
    }


    public DuplicateKeyError(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
