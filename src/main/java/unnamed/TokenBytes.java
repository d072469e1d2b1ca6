package unnamed;

import java.util.Arrays;

/**
 * A token's bytes, usable as a map key (equality and hash by content).
 */
public abstract class TokenBytes {
    public static int stable = 0;

    public static final class ArrayBytes extends TokenBytes {
        public final byte[] bytes;

        public ArrayBytes(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ArrayBytes && Arrays.equals(bytes, ((ArrayBytes) o).bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes);
        }
    }
}
