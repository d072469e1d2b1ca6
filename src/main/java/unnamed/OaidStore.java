/*
 * Combines two jobs: encrypted string caching in shared preferences, and small byte-length helpers
 * for numeric field encoding. getCachedValue and putCachedValue lock on the OaidStore class, so
 * reads and writes from any instance or thread never overlap. Both go through CipherHelper with
 * the key from CipherHelper.getKey(), so a value must be stored with putCachedValue to be readable
 * by getCachedValue. The identifier side always reports itself as unsupported. The byte helpers
 * size a field element in whole bytes and fit a BigInteger into exactly that many bytes.
 */
package unnamed;

import android.content.Context;

import com.github.gzuliyujiang.oaid.OAIDException;

import java.math.BigInteger;
import java.util.HashMap;

public class OaidStore implements FieldEncoder, OaidProvider, IdentifierCallback {

    /** Reads a stored value from the given preferences and decrypts it. */
    public static String getCachedValue(Context context, String prefsName, String key) {
        synchronized (OaidStore.class) {
            String value = null;
            // A null context or an empty preferences name or key returns null without touching
            // storage.
            if (context != null && !TextHelper.isEmpty(prefsName) && !TextHelper.isEmpty(key)) {
                try {
                    // A missing key reads as an empty string and is then reported as null rather
                    // than decrypted.
                    String string = context.getSharedPreferences(prefsName, 0).getString(key, "");
                    if (TextHelper.isEmpty(string)) {
                        return null;
                    }
                    // Any failure in getting the key or decrypting is swallowed, leaving value
                    // null.
                    String cipherKey = CipherHelper.getKey();
                    value = CipherHelper.decrypt(cipherKey, string);
                } catch (Throwable unused) {
                }
                return value;
            }
            return null;
        }
    }

    @Override
    public void handleUnsupported(OaidCallback oaidCallback) {
        // A null callback is ignored, so no error is raised anywhere.
        if (oaidCallback == null) {
            return;
        }
        oaidCallback.onError(new OAIDException("Unsupported"));
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    /** Encrypts a value and stores it in the given preferences. */
    public static void putCachedValue(Context context, String prefsName, String key, String value) {
        synchronized (OaidStore.class) {
            // Invalid arguments or any encryption or write failure are dropped silently, so
            // callers cannot tell whether the value was stored.
            if (!TextHelper.isEmpty(prefsName) && !TextHelper.isEmpty(key)) {
                if (context != null) {
                    try {
                        String cipherKey = CipherHelper.getKey();
                        String encrypted = CipherHelper.encrypt(cipherKey, value);
                        HashMap<String, String> values = new HashMap<>();
                        values.put(key, encrypted);
                        PrefsWriter.write(context, prefsName, values);
                    } catch (Throwable unused) {
                    }
                }
            }
        }
    }

    public int getByteLength(FieldElement fieldElement) {
        // Rounds bits up to whole bytes, for example 255 bits gives (255 + 7) / 8 = 32 and 256
        // gives 33 / 8 = 32.
        return (fieldElement.getBitLength() + 7) / 8;
    }

    public OaidStore(int i) {
    }

    /** Cuts or left-pads the big-endian bytes of the value to the given length. */
    public byte[] toFixedBytes(BigInteger value, int length) {
        byte[] bytes = value.toByteArray();
        // Too long keeps the low-order tail, for example a 33-byte array with a leading sign byte,
        // at length 32, drops that first byte.
        if (length < bytes.length) {
            byte[] trimmed = new byte[length];
            System.arraycopy(bytes, bytes.length - length, trimmed, 0, length);
            return trimmed;
        } else if (length <= bytes.length) {
            return bytes;
        } else {
            // Too short is left-padded with zeros, for example value 1 at length 4 gives 00 00 00
            // 01.
            byte[] padded = new byte[length];
            System.arraycopy(bytes, 0, padded, length - bytes.length, bytes.length);
            return padded;
        }
    }
}
