/*
 * Returns a fresh, empty TreeSet in natural ordering from every create call; the Config passed in
 * is not kept.
 */
package unnamed;

import java.util.TreeSet;

public class TreeSetFactory implements Factory<Object> {
    public TreeSetFactory(Config config) {}

    @Override
    public Object create() {
        return new TreeSet<Object>();
    }
}
