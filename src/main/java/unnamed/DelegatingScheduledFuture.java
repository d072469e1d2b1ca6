/*
 * Pairs a base future with a ScheduledFuture: cancellation goes to the base first and reaches the
 * scheduled task only if that succeeds, while delay and ordering come from the scheduled task.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends DelegatingFutureBase implements ScheduledFuture {

    public final ScheduledFuture delegate;

    public DelegatingScheduledFuture(com.google.common.util.concurrent.u5dd baseFuture, ScheduledFuture delegate) {
        super(baseFuture);
        this.delegate = delegate;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // If the base was already done or cancelled, the scheduled delegate is left alone and
        // false is returned.
        boolean cancelled = baseFuture.cancel(mayInterruptIfRunning);
        if (cancelled) {
            delegate.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final int compareTo(Object other) {
        // The argument must be a Delayed, or the cast throws ClassCastException.
        return delegate.compareTo((Delayed) other);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return delegate.getDelay(unit);
    }
}
