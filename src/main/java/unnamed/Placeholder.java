/*
 * Final class whose only member overrides toString to return null.
 */
package unnamed;

public final class Placeholder {
	@Override
	public String toString() { return null; }
}
