/*
 * Holds mutable static state: a ContextLabeler that starts null and an initialized flag.
 */
package unnamed;

public class SharedState {
    public static ContextLabeler sharedConfig = null;
    public static boolean initialized = false;
}
