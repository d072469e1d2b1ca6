/*
 * Stores a string under a boxed int key; the key is the first argument and the table the second.
 */
package unnamed;

import java.util.Hashtable;

public final class HashtableUtils {
    public static void putWithIntKey(int i, Hashtable hashtable, String str) {
        hashtable.put(new Integer(i), str);
    }
}
