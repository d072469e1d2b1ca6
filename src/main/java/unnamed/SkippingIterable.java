/*
 * Iterates the source while skipping its first skipCount elements. Lists return a subList view,
 * whose iterator is returned as is; other iterables are advanced by hand and wrapped in
 * SkippingIterator.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class SkippingIterable extends FluentIterable {
    public final Iterable source;
    public final int skipCount;

    public SkippingIterable(Iterable iterable, int i) {
        super();
        this.source = iterable;
        this.skipCount = i;
    }

    @Override // unnamed.FluentIterable
    public Iterator iterator() {
        Object obj = this.source;
        // Clamping to the size gives an empty view when skipping too many, e.g. size 3 with skip 5
        // gives subList(3, 3).
        if (obj instanceof List) {
            List list = (List) obj;
            return list.subList(Math.min(list.size(), this.skipCount),
                    list.size()).iterator();
        }

        Iterator it = ((Iterable) obj).iterator();
        int numberToAdvance = this.skipCount;
        Objects.requireNonNull(it);
        int i = 0;
        boolean z = numberToAdvance >= 0;
        Preconditions.ג(z, "numberToAdvance must be nonnegative");
        // Stops early when the source runs out, leaving an exhausted iterator.
        while (i < numberToAdvance && it.hasNext()) {
            it.next();
            i++;
        }
        return new SkippingIterator(it);
    }
}
