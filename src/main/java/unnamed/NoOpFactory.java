/*
 * Holds two shared singletons: a NoOpFactory and a NoOpHolder, neither of which declares members
 * of its own.
 */
package unnamed;

public class NoOpFactory<R> implements ResultProvider<R> {

    public static final ResultProviderFactory<?> NO_OP_INSTANCE = new NoOpHolder<>();

    public static final NoOpFactory<?> INSTANCE = new NoOpFactory<>();

    public static class NoOpHolder<R> implements ResultProviderFactory<R> {

    }

}
