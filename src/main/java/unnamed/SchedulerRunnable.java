/*
 * Two shared Runnables selected by kind. Any nonzero kind calls TokenCounter.initTokenizer, while
 * kind 0 only reads the static field AlarmManagerSchedulerBroadcastReceiver.א and discards the
 * value.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class SchedulerRunnable implements Runnable {
    public static final SchedulerRunnable INSTANCE_0;
    public static final SchedulerRunnable INSTANCE_1;
    public final int kind;

    public SchedulerRunnable(int n) {
        this.kind = n;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            TokenCounter.initTokenizer();
            return;
        }
        int ignored = AlarmManagerSchedulerBroadcastReceiver.א;
    }

    static {
        INSTANCE_0 = new SchedulerRunnable(0);
        INSTANCE_1 = new SchedulerRunnable(1);
    }
}
