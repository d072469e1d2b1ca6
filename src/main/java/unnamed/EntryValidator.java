/*
 * Rejects an entry with a null key or value, naming the other half in the exception message.
 */
package unnamed;

public final class EntryValidator {
	public static void checkNotNullEntry(Object key, Object value) {
		if (key == null) {
			throw new NullPointerException("null key in entry: null=" + value);
		} else if (value == null) {
			throw new NullPointerException("null value in entry: " + key + "=null");
		}
	}
}
