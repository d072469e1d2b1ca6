/*
 * A two-way list iterator over a zzag list that starts at a given position. The size is read once,
 * in the constructor. The cursor sits between elements: next returns the element at the cursor and
 * then moves it forward, and previous moves the cursor back and then returns that element. For a
 * size of 3 and a position of 3, hasNext is false and previous returns index 2.
 */
package unnamed;

import com.google.android.gms.internal.common.zzag;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends ReadOnlyListIterator {
    public final int size;
    public int cursor;
    public final zzag list;

    public ImmutableListIterator(zzag list, int position) {
        super();
        int size = list.size();
        // A position equal to size is allowed and starts the iterator at the end; anything below 0
        // or above size throws.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(IndexChecks.badPositionIndex(position, size, "index"));
        }
        // Bounds checks use this stored size, not the list's current size.
        this.size = size;
        this.cursor = position;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.list.get(--this.cursor);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at 0.
        return this.cursor - 1;
    }
}
