/*
 * Wraps an iterator of Map.Entry elements as a read-only iterator. It passes hasNext straight
 * through and hands each entry to Maps.י before returning the result.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;
import java.util.Map;

public class MapEntryIterator extends UnmodifiableIterator {
    public final Iterator delegate;

    public MapEntryIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        // Each element is cast to Map.Entry, so a non-entry element throws ClassCastException
        // here.
        return Maps.י((Map.Entry) this.delegate.next());
    }
}
