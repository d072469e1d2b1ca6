/*
 * Provides one shared Marker instance; the class declares no members of its own.
 */
package unnamed;

public final class InstanceHolder implements Marker {
  public static final Marker INSTANCE = new InstanceHolder();
}
