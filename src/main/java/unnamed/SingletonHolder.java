/*
 * Holds one shared Encoder instance, created at class load as INSTANCE.
 */
package unnamed;

public final class SingletonHolder implements Encoder {

      public static final Encoder INSTANCE = new SingletonHolder();
}
