/*
 * Supplies SharedValues.DEFAULT through ValueProvider, with one shared instance held in
 * InstanceHolder.
 */
package unnamed;

public final class ResourceSupplier implements ValueProvider {

    @Override
    public Object get() {
        return SharedValues.DEFAULT;
    }

    public static final class InstanceHolder {
        public static final ResourceSupplier INSTANCE = new ResourceSupplier();
    }
}
