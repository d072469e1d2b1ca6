/*
 * An immutable pair of a boolean flag and a byte tag, with a shared EMPTY instance that holds
 * false and 0.
 */
package unnamed;

import java.util.Random;

public class Marker {
    public final byte tag;
    public final boolean flag;
    public static final Marker EMPTY = new Marker(false, (byte) 0);

    static {
        new Random();
    }

    public Marker(boolean flag, byte tag) {
        this.flag = flag;
        this.tag = tag;
    }
}
