/*
 * Wraps a byte array as a Callable so loading can run on an executor, and call picks one of two
 * static loader methods by kind and returns its result.
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.session.SimpleBitmapLoader;

import java.util.concurrent.Callable;

public final class BitmapLoadTask implements Callable {
    public final int kind;

    public final byte[] data;

    public BitmapLoadTask(byte[] bytes, int i) {
        this.kind = i;
        this.data = bytes;
    }

    @Override
    public final Object call() {
        // Only kind 0 goes to the DataSourceBitmapLoader helper, and every other value, not just
        // 1, falls to the SimpleBitmapLoader helper.
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.ג(this.data);
            default:
                return SimpleBitmapLoader.ב(this.data);
        }
    }
}
