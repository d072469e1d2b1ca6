/*
 * Keeps entries in an access-ordered LinkedHashMap with a running total of their sizes, trimming
 * from the least recently used end whenever put pushes the total past maxSize. Subclasses override
 * sizeOf to weigh entries, 1 each by default so maxSize counts entries, and entryRemoved to see
 * evictions and replacements. Every public method locks on the cache, and both hooks run under
 * that lock.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Size-bounded cache that evicts the least recently used entries first.
 * 
 * @param <T> key type
 * @param <Y> value type
 */
public class LruMemoryCache<T, Y> {

    public long size;
    /**
     * The true access-order flag moves a key to the end on get and put, so iteration starts at the
     * least recently used entry.
     */
    public final Map<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);
    public long maxSize;

    public LruMemoryCache(long size) {
        this.maxSize = size;
    }

    public synchronized Y get(T key) {
        return map.get(key);
    }

    public synchronized Y put(T key, Y item) {
        long itemSize = sizeOf((Y) item);
        // An item at least as large as the whole cache is never stored: it goes straight to
        // entryRemoved, any existing entry for the key stays, and null is returned.
        if (itemSize >= this.maxSize) {
            entryRemoved((T) key, (Y) item);
            return null;
        }
        if (item != null) {
            this.size += itemSize;
        }
        Y oldValue = this.map.put((T) key, (Y) item);
        if (oldValue != null) {
            size -= sizeOf(oldValue);
            if (!oldValue.equals(item)) {
                entryRemoved((T) key, (Y) oldValue);
            }
        }
        // With maxSize 3 and unit sizes, a fourth distinct key makes size 4, and one pass here
        // evicts the least recently used key, bringing it back to 3.
        trimToSize(this.maxSize);
        return oldValue;
    }

    public synchronized void trimToSize(long size) {
        while (this.size > size) {
            Iterator<Map.Entry<T, Y>> iterator = this.map.entrySet().iterator();
            Map.Entry<T, Y> toRemove = iterator.next();
            Y value = toRemove.getValue();
            this.size -= sizeOf((Y) value);
            T key = toRemove.getKey();
            iterator.remove();
            entryRemoved((T) key, (Y) value);
        }
    }

    public int sizeOf(Y item) {
        return 1;
    }

    public void entryRemoved(T key, Y value) {
    }
}
