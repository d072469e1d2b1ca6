/*
 * Process-wide concurrent map of string values that expire one day after being put. get drops an
 * expired entry lazily and returns null for both a missing key and an expired one. put stores null
 * as the empty string, so get then returns "" rather than null.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringCache {
    public static final Map<String, CacheEntry> cache = new ConcurrentHashMap<>();

    public static String get(String url) {
        CacheEntry cacheEntry = cache.get(url);
        if (cacheEntry == null) {
            return null;
        }
        if (System.currentTimeMillis() - cacheEntry.timestamp < cacheEntry.maxAgeMillis) {
            String value = cacheEntry.value;
            if (value != null) {
                return value;
            }
        }
        // The two-argument remove deletes only if the key still maps to this entry, so a fresh put
        // that races with it is kept.
        cache.remove(url, cacheEntry);
        return null;
    }

    public static void put(String key, String value) {
        if (value == null) {
            value = "";
        }
        // A new entry replaces any existing one, which refreshes its timestamp.
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.value = value;
        // 86,400,000 ms is 24 hours.
        cacheEntry.maxAgeMillis = 86400000L;
        cacheEntry.timestamp = System.currentTimeMillis();
        cache.put(key, cacheEntry);
    }

    public static class CacheEntry {
        public String value;
        public long maxAgeMillis;
        public long timestamp;
    }
}
