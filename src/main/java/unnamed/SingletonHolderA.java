package unnamed;

/**
 * Holds one shared Encoder instance of this class in INSTANCE.
 */
public final class SingletonHolderA implements Encoder {
  public static final Encoder INSTANCE = new SingletonHolderA();
}
