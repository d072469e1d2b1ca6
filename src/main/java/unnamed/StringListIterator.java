/*
 * Provides a read-only ListIterator over the list held by a ReadOnlyListWrapper. Movement and
 * index queries go straight to that list's own iterator, elements come back cast to String, and
 * add, remove and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    /**
     * Iterator of the wrapped list, positioned by the index the constructor receives.
     */
    public final ListIterator delegate;

    public StringListIterator(ReadOnlyListWrapper readOnlyListWrapper, int i) {
        // Under the List contract, an index below 0 or above the size throws
        // IndexOutOfBoundsException. Starting at 2 in a three-element list gives nextIndex 2 and
        // previousIndex 1.
        this.delegate = readOnlyListWrapper.delegate.listIterator(i);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        // The cast runs before the throw, so a non-String argument throws ClassCastException
        // rather than UnsupportedOperationException.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        // A non-String element in the wrapped list throws ClassCastException here; previous
        // behaves the same way.
        return (String) this.delegate.next();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return (String) this.delegate.previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }
}
