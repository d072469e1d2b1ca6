/*
 * An Executor that posts each runnable to a Handler. Both switch branches post, so kind does not
 * affect behavior. The no-argument constructor builds its handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    public final int kind;
    public final Handler handler;

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0: {
                // post queues the runnable on the handler's looper and returns without running it.
                handler.post(runnable);
                break;
            }
            default: {
                handler.post(runnable);
                break;
            }
        }
    }

    public MainThreadExecutor(Handler handler) {
        this.kind = 0;
        this.handler = handler;
    }

    public MainThreadExecutor() {
        // The handler is bound to the main looper, so runnables posted through it run on that
        // looper's thread.
        this.kind = 2;
        this.handler = new MainLooperHandler(Looper.getMainLooper());
    }
}
