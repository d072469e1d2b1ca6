/*
 * Holds one shared MainThreadExecutor, created once when the class is initialized.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor executor = new MainThreadExecutor();
}
