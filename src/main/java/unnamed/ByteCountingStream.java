/*
 * Stores nothing that is written to it; it only adds up how many bytes were passed in, so count
 * gives the size of the output.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long count = 0L;

    @Override
    public final void write(int i) {
        count++;
    }

    @Override
    public final void write(byte[] byteArray) {
        count += (long) byteArray.length;
    }

    @Override
    public final void write(byte[] byteArray, int i, int p2) {
        // For example, with an array of length 10, offset 8 and count 3 the end is 11, so this
        // throws. The second check also catches an offset plus count that wraps negative.
        if (i < 0 || i > byteArray.length || p2 < 0) {
            throw new IndexOutOfBoundsException();
        }
        int i2 = i + p2;
        if (i2 > byteArray.length || i2 < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += (long) p2;
    }
}
