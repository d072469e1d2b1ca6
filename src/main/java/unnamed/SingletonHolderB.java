package unnamed;

/**
 * Exposes a single shared instance of this Encoder as INSTANCE.
 */
public final class SingletonHolderB implements Encoder {
  public static final Encoder INSTANCE = new SingletonHolderB();
}
