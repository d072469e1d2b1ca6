/*
 * Completion callback for a cached loading task stored under key: kind 0 handles a successful
 * AnimationComposition and any other kind handles a Throwable. Both paths remove key from
 * CompositionFactory.taskCache and then set done to true, so the flag turns true only after the
 * entry is gone.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestResultCallback implements ResultCallback {
    public final int kind;
    public final String key;
    public final AtomicBoolean done;

    public RequestResultCallback(String key, AtomicBoolean done, int kind) {
        this.kind = kind;
        this.key = key;
        this.done = done;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                String cacheKey = this.key;
                AtomicBoolean finished = this.done;
                // The cast throws ClassCastException when obj has another type, leaving the cache
                // entry and the done flag untouched.
                AnimationComposition composition = (AnimationComposition) obj;
                CompositionFactory.taskCache.remove(cacheKey);
                finished.set(true);
                return;
            default:
                String failedKey = this.key;
                AtomicBoolean failedFlag = this.done;
                Throwable error = (Throwable) obj;
                CompositionFactory.taskCache.remove(failedKey);
                failedFlag.set(true);
                return;
        }
    }
}
