/*
 * Presents an ImmutableListView as a read-only List: size, asList and getItem go to the delegate,
 * iteration uses ReadOnlyIterator and StringListIterator over this wrapper, and view returns the
 * wrapper itself. AbstractList's add, set and remove by index throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

@Deprecated
public final class ReadOnlyListWrapper extends AbstractList implements RandomAccess, ImmutableListView {

    public final ImmutableListView delegate;

    public ReadOnlyListWrapper(ImmutableListView view) {
        this.delegate = view;
    }

    @Override
    public final Object get(int index) {
        // The delegate must be an ImmutableListImpl; any other ImmutableListView makes this cast
        // throw ClassCastException.
        return ((ImmutableListImpl) delegate).get(index);
    }

    @Override
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new StringListIterator(this, i);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final List asList() {
        return delegate.asList();
    }

    @Override
    public final Object getItem(int index) {
        return delegate.getItem(index);
    }

    @Override
    public final ImmutableListView view() {
        return this;
    }
}
