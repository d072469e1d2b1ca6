/*
 * Each get call creates a new single-thread executor wrapped in an ExecutorWrapper. InstanceHolder
 * shares one provider, not one executor.
 */
package unnamed;

import java.util.concurrent.Executors;

/**
 * 单线程的池提供实现
 */
public final class SingleThreadExecutorProvider implements ValueProvider {

    @Override
    public Object get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor());
    }

    /**
     * 单例持有类
     */
    public static final class InstanceHolder {
        public static final SingleThreadExecutorProvider instance = new SingleThreadExecutorProvider();
    }
}
