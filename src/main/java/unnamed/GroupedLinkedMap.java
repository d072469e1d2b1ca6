/*
 * Groups values under keys and keeps the keys in a circular doubly linked list around a sentinel
 * head. get moves a key's entry to the front and pops its most recently added value. put appends
 * new keys at the tail. evict walks back from the tail, returns the first value it can pop, and
 * unlinks and forgets each empty entry it passes. For example, put(a,1), put(b,2), get(b) gives
 * the order b, a, and evict returns 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends PoolableKey, V> {
    /**
     * Sentinel with a null key: head.next is the front and head.prev is the tail, and both point
     * back to head when the list is empty.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
    /**
     * Stores the first key instance seen; a key passed in later for an existing entry is only
     * offered.
     */
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        // The walk starts after the sentinel and stops on reaching it again, so the sentinel
        // itself is never printed.
        for (LinkedEntry<K, V> current = this.head.next; !current.equals(this.head); current = current.next) {
            hadAtLeastOneItem = true;
            builder.append('{').append(current.key).append(':').append((int) (current.values != null ? current.values.size() : 0)).append("}, ");
        }
        if (hadAtLeastOneItem) {
            // Removes the trailing ", " left by the last item; with no items there is nothing to
            // remove.
            builder.delete(builder.length() - 2, builder.length());
        }
        return builder.append(" )").toString();
    }

    public V get(K key) {
        LinkedEntry<K, V> entry = this.keyToEntry.get(key);
        if (entry == null) {
            // A key with no entry still gets one, which is moved to the front and yields null
            // because it holds no values.
            entry = new LinkedEntry<>(key);
            this.keyToEntry.put(key, entry);
        } else {
            key.offer();
        }
        // move the entry to the front
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.prev = this.head;
        entry.next = this.head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        // Removes and returns the most recently put value, or null if the entry is empty.
        return entry.pop();
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = this.keyToEntry.get(key);
        if (entry == null) {
            // A new entry points to itself, so the unlinking below is a no-op before it is spliced
            // in before head.
            entry = new LinkedEntry<>(key);
            // append the new entry at the tail
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            entry.prev = this.head.prev;
            entry.next = this.head;
            entry.prev.next = entry;
            entry.next.prev = entry;
            this.keyToEntry.put(key, entry);
        } else {
            // The existing entry keeps its original key, and the key just passed in is offered.
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    public V evict() {
        // Starts at the tail, which holds the key least recently moved to the front by get or
        // appended by put.
        for (LinkedEntry<K, V> last = this.head.prev; !last.equals(this.head); last = last.prev) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            }
            // An empty entry is unlinked and dropped from the map, its stored key is offered, and
            // the walk goes on. In the example above, a second evict removes the empty a and then
            // returns 2 from b.
            last.prev.next = last.next;
            last.next.prev = last.prev;
            this.keyToEntry.remove(last.key);
            ((PoolableKey) last.key).offer();
        }
        return null;
    }

    public static class LinkedEntry<K, V> {
        public final K key;
        public List<V> values;
        /**
         * prev and next start at this, so a lone entry forms a one-element ring.
         */
        public LinkedEntry<K, V> prev = this;
        public LinkedEntry<K, V> next = this;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K k) {
            this.key = k;
        }

        /**
         * Takes values from the end of the list, last in first out, and gives null when the list
         * is null or empty.
         */
        public V pop() {
            V value = null;
            int size = this.values != null ? this.values.size() : 0;
            if (size > 0) {
                value = this.values.remove(size - 1);
            }
            return value;
        }
    }
}
