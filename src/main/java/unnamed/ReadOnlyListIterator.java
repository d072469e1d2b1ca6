/*
 * A list iterator whose add and set always throw UnsupportedOperationException, while traversal
 * comes from BaseListIterator and its subclasses.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator extends BaseListIterator implements ListIterator {

  @Override
  @Deprecated
  public final void add(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void set(Object obj) {
    throw new UnsupportedOperationException();
  }
}
