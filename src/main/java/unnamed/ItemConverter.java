/*
 * A Function whose behavior is fixed by kind. TRACK_MAPPER (kind 0) passes a Track to a static
 * method on Mp4Extractor; any other kind, ITEM_BUNDLER included, turns a MediaItem into a Bundle
 * that includes its local configuration.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import unnamed.Function;

public final class ItemConverter
        implements Function {
    public static final ItemConverter TRACK_MAPPER = new ItemConverter(0);
    public static final ItemConverter ITEM_BUNDLER = new ItemConverter(1);
    public final int kind;

    public ItemConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                return Mp4Extractor.ב((Track) object);
            }
        }
        return ((MediaItem) object).toBundleIncludeLocalConfiguration();
    }
}
