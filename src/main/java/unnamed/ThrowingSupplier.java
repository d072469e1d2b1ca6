/*
 * A Factory whose get never returns a value: each call throws a JsonIOException with the message
 * given at construction.
 */
package unnamed;

import com.google.gson.JsonIOException;

public class ThrowingSupplier implements Factory<Object> {
    public final String message;

    public ThrowingSupplier(Config config, String message) {
        this.message = message;
    }

    @Override
    public Object get() {
        throw new JsonIOException(this.message);
    }
}
