/*
 * Presents the plaintext of AES/CBC-encrypted media to a media3 player by wrapping another
 * DataSource. open always re-reads the resource from byte 0 through a decrypting stream, then
 * decrypts and discards bytes up to the requested position, because CBC decryption of a block
 * depends on the ciphertext block before it. read then pulls decrypted bytes from that stream, and
 * close drops the stream and closes the upstream. The key comes from native VConfig after its
 * verify call, and the IV from the application id string.
 */
package com.evrato.talkmaster.en.moudle.video;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import com.evrato.talkmaster.en.App;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.TextCharsets;

public class AesDataSource implements DataSource {

    public final DataSource upstream;

    /**
     * Set only by a successful open and cleared by close; read requires it to be non-null.
     */
    public InputStream cipherStream;

    public AesDataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        // Closing upstream only while a stream exists means a repeated close after the first does
        // nothing.
        if (cipherStream != null) {
            cipherStream = null;
            upstream.close();
        }
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        try {
            // The requested position is in plaintext bytes, so it is reached by skipping after
            // decryption rather than by seeking upstream.
            long skipped = dataSpec.position;
            DataSpec spec = new DataSpec.Builder()
                    .setUri(dataSpec.uri)
                    .setPosition(0)
                    .build();
            // DataSourceInputStream.open opens the upstream with spec, so the upstream is
            // positioned at byte 0 before the cipher reads from it.
            DataSourceInputStream inputStream = new DataSourceInputStream(upstream, spec);
            inputStream.open();


            // AES needs a 16-byte IV, and Arrays.copyOfRange fills with zero bytes if the encoded
            // id is shorter than 16.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is the first 16 bytes of the package name
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Arrays.copyOfRange(getAppId().getBytes(TextCharsets.charset), 0, 16));
            String key = null;
            Context context = App.AppHolder.INSTANCE.getContext();
            // verify runs before getKey; a null key or one shorter than 16 characters aborts open.
            VConfig.verify(context);
            key = VConfig.getKey(context);
            if (key == null || key.length() < 16) {
                throw new IllegalStateException("异常");
            }
            // Only the first 16 characters are used, which gives a 16-byte AES-128 key when they
            // are ASCII, e.g. a 20-character ASCII key yields 16 bytes.
            key = key.substring(0, 16);
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            cipherStream = new SkippingCipherInputStream(inputStream, cipher);
            // Example: position 5000 decrypts and discards 5000 bytes; if the stream ends sooner,
            // open fails with error code 2008.
            if (skipped > 0 && cipherStream.skip(skipped) < dataSpec.position) {
                throw new AssetDataSource.AssetDataSourceException(null, 2008);
            }


            // -1 equals C.LENGTH_UNSET, so the remaining length is unknown and the player reads
            // until read reports end of input.
            return -1;
        } catch (Throwable throwable) {
            // Any failure, checked or not, reaches the caller as the same throwable, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    private String getAppId() {
        return "com.evrato.talkmaster.en";
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        // A read before open, or after close, fails here.
        Assertions.checkNotNull(cipherStream);
        int bytesRead = cipherStream.read(buffer, offset, readLength);
        // CipherInputStream signals end with -1, which is mapped to media3's end-of-input
        // constant.
        return bytesRead < 0 ? C.RESULT_END_OF_INPUT : bytesRead;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is, and
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
