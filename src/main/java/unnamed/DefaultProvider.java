/*
 * Holds one shared Encoder instance and declares no members of its own.
 */
package unnamed;

public final class DefaultProvider implements Encoder {
  public static final Encoder INSTANCE = new DefaultProvider();
}
