/*
 * Passes through to a delegate iterator, tracking whether next() has run since construction or
 * since the last remove.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public class SkippingIterator implements Iterator {
    public final Iterator delegate;
    public boolean atStart;

    public SkippingIterator(Iterator iterator) {
        this.delegate = iterator;
        this.atStart = true;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        Object next = this.delegate.next();
        this.atStart = false;
        return next;
    }

    @Override // java.util.Iterator
    public void remove() {
        // Preconditions.ן is passed !atStart before delegating, and remove then sets atStart
        // again, so it is checked against the next call to next().
        Preconditions.ן(!this.atStart,
                "no calls to next() since the last call to remove()");
        this.delegate.remove();
        this.atStart = true;
    }
}
