/*
 * Factory making a fresh empty ArrayDeque on each create() call; the owner argument is ignored.
 */
package unnamed;

import java.util.ArrayDeque;

public class ArrayDequeFactory implements ObjectFactory<Object> {
    public ArrayDequeFactory(ObjectConstructors owner) {
    }

    @Override
    public Object create() {
        return new ArrayDeque<>();
    }
}
