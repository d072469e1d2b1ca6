/*
 * Exposes one shared Encoder instance; the class adds nothing beyond that.
 */
package unnamed;

public final class NullProvider implements Encoder {
  public static final Encoder INSTANCE = new NullProvider();
}
