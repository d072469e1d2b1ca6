/*
 * Singleton Encoder reached through INSTANCE; it declares no members of its own.
 */
package unnamed;

public final class DefaultProviderHolder implements Encoder {
    public static final Encoder INSTANCE = new DefaultProviderHolder();
}
