/*
 * Two queries keyed by a Class: a boolean check, and a fetch of its TypeAdapterInfo.
 */
package unnamed;

public interface TypeAdapterLookup {

    boolean hasAdapter(Class clazz);

    TypeAdapterInfo getAdapter(Class clazz);
}
