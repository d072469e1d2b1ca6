/*
 * Input filter that expects a three-byte header at the start of the wrapped stream, then decodes
 * the bytes it returns with the key from that header. The header is read lazily on the first read
 * call and its Marker is kept in state for later calls. The other read overloads funnel into
 * read(byte[], int, int).
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class XorInputStream extends FilterInputStream {

    public Marker state;

    public byte[] singleByte;

    public XorInputStream(InputStream in) {
        super(in);
        this.state = null;
        this.singleByte = new byte[1];
    }

    @Override // java.io.FilterInputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        super.close();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // The header bytes are consumed here and never handed to the caller.
        if (this.state == null) {
            this.state = takeFlag();
        }
        // When the held marker's flag is false, the call reports end of data without reading the
        // wrapped stream.
        if (!this.state.flag) {
            return -1;
        }
        int read = super.read(buffer, offset, length);
        if (read == -1) {
            return -1;
        }
        if (!(this.state == null || !this.state.flag)) {
            int min = Math.min(buffer.length, offset + read);
            for (int i = offset; i < min; i++) {
                // Each byte becomes the bitwise inverse of its XOR with the key: key 0x0F and byte
                // 0x30 give 0x3F, inverted to 0xC0.
                buffer[i] = (byte) ((~(buffer[i] ^ this.state.tag)) & 255);
            }
        } else {
            return -1;
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized int read() throws IOException {
        if (read(this.singleByte, 0, 1) == -1) {
            return -1;
        }
        // Masking keeps the value in 0 to 255, so a decoded 0xFF returns 255 rather than the -1
        // end marker.
        return this.singleByte[0] & 255;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    // Reads the 3-byte header: 0xF7, key byte, 0x35
    private Marker takeFlag() {
        Marker res = Marker.EMPTY;
        try {
            byte[] flag = new byte[3];
            // A header cut short by end of stream counts as no header, as does an IOException.
            int len = 0;
            // This loops because one read may return fewer than the three bytes asked for.
            while (len < 3) {
                int n = this.in.read(flag, len, 3 - len);
                if (n == -1) {
                    break;
                }
                len += n;
            }
            if (len != 3) {
                return Marker.EMPTY;
            }
            if (flag[0] == -9 && flag[2] == 53) {
                return new Marker(true, flag[1]);
            }
            return res;
        } catch (IOException e) {
            return res;
        }
    }
}
