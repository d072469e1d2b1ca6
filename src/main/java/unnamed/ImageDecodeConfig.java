/*
 * Bundles the header parsers, ResourceCache, ImageDataLoader and ContentResolver passed to the
 * constructor into final fields. It pairs them with a pool that each instance takes from one
 * static OaidStore.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ImageDecodeConfig {
    public static final OaidStore defaultPool;
    public final OaidStore pool;
    public final ResourceCache cache;
    public final ImageDataLoader loader;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        // Built once at class load with argument 2; every instance made by the constructor shares
        // this same object.
        defaultPool = new OaidStore(2);
    }

    public ImageDecodeConfig(List<ImageHeaderParser> list, ResourceCache resourceCache, ImageDataLoader imageDataLoader, ContentResolver contentResolver) {
        this.pool = defaultPool;
        this.cache = resourceCache;
        this.loader = imageDataLoader;
        this.contentResolver = contentResolver;
        this.parsers = list;
    }
}
