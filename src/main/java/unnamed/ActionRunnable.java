/*
 * Runs a deferred dispatch for an ActionHost: run() takes the host's dispatcher and calls it with
 * the host's target and payload. Each branch of the switch, whatever kind holds, makes that same
 * call, so kind has no effect on what runs.
 */
package unnamed;

public final class ActionRunnable implements Runnable {

    /**
     * Chooses the switch branch in run(); since every branch does the same thing, changing it does
     * not change behavior.
     */
    public final int kind;
    /**
     * The host whose dispatcher, target and payload are read each time run() executes, not once at
     * construction.
     */
    public final ActionHost owner;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActionHost host = owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Target and payload are read from the host at run time, so changes made to them
                // after this runnable is created are seen.
                host.dispatcher.dispatch(host.target, host.payload);
                break;
            }
            case 1: {
                ActionHost host = owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.dispatcher.dispatch(host.target, host.payload);
                break;
            }
            case 2: {
                ActionHost host = owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.dispatcher.dispatch(host.target, host.payload);
                break;
            }
            case 3: {
                ActionHost host = owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.dispatcher.dispatch(host.target, host.payload);
                break;
            }
            default: {
                ActionHost host = owner;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.dispatcher.dispatch(host.target, host.payload);
                break;
            }
        }
    }

    /**
     * The host comes first and kind second, the reverse of the field order.
     */
    public ActionRunnable(ActionHost host, int kind) {
        this.kind = kind;
        this.owner = host;
    }
}
