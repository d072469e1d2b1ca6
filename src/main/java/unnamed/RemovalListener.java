package unnamed;

import com.google.common.cache.RemovalNotification;

/** An object notified when a cache entry is removed. */
public interface RemovalListener<K, V> {

  /** Called when an entry has been removed. */
  void onRemoval(RemovalNotification<K, V> notification);
}
