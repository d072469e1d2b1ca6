/*
 * Provides one shared Encoder instance, INSTANCE, and declares no members of its own.
 */
package unnamed;

public final class DirectRunner implements Encoder {
    public static final Encoder INSTANCE = new DirectRunner();
}
