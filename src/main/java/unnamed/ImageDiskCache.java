/*
 * Sets up LruDiskCacheFactory with a directory named image_manager_disk_cache and a fixed limit of
 * 262144000.
 */
package unnamed;

import android.content.Context;

public final class ImageDiskCache extends LruDiskCacheFactory {

    public ImageDiskCache(Context context) {
        super(new CacheDirectoryProvider(context, "image_manager_disk_cache"), 262144000L);
    }
}
