/*
 * A CipherInputStream whose skip decrypts and discards bytes through read instead of using the
 * inherited skip, so skipping counts plaintext bytes; AesDataSource uses it to reach a start
 * position.
 */
package com.evrato.talkmaster.en.moudle.video;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class SkippingCipherInputStream extends CipherInputStream {

    /**
     * Scratch space whose contents are never used; one static array is shared by every instance.
     */
    public static final byte[] skipBuffer = new byte[1024];

    public SkippingCipherInputStream(InputStream inputStream, Cipher cipher) {
        super(inputStream, cipher);
    }

    @Override
    public long skip(long byteCount) throws IOException {
        if (byteCount <= 0) {
            return 0;
        }

        int skipped = 0;
        while (skipped < byteCount) {
            byte[] buffer = skipBuffer;
            // At most 1024 bytes per read, e.g. skipping 2500 reads 1024, 1024, then 452.
            int readLimit = (int) Math.min(byteCount - skipped, skipBuffer.length);
            int readCount = this.read(buffer, 0, readLimit);
            // At end of stream the loop stops, returning fewer than byteCount.
            if (readCount == -1) {
                break;
            }
            skipped += readCount;
        }
        return skipped;
    }

}
