/*
 * Adapts one of two targets to TaskListener start and stop calls, choosing the behavior by kind: 0
 * for a MediaRouteDiscoverer and 1 for a u5e0 session. For a discoverer, start delegates to
 * start(), and stop clears the pending routes and has the stopper stop the discoverer on the main
 * thread. For a session, both calls go to u5e0.ג, passing true on stop and false on start.
 */
package unnamed;

import android.os.Looper;

public final class DiscoveryTask implements TaskListener {
    /**
     * Fixed by the constructor that was used; it is the only input that selects the branch in
     * onStart and onStop.
     */
    public final int kind;
    public final Object target;

    public DiscoveryTask(com.google.android.gms.internal.cast.u5e0 session) {
        this.kind = 1;
        this.target = session;
    }

    public DiscoveryTask(MediaRouteDiscoverer discoverer) {
        this.kind = 0;
        this.target = discoverer;
    }

    @Override
    public final void onStop() {
        switch (this.kind) {
            case 0:
                MediaRouteDiscoverer mediaRouteDiscoverer = (MediaRouteDiscoverer) this.target;
                MediaRouteDiscoverer.logger.log("Stopping RouteDiscovery.");
                // Pending routes are cleared on the calling thread, before the stop is dispatched.
                mediaRouteDiscoverer.pendingRoutes.clear();
                // stopper.stop runs directly only on the main looper. From any other thread, a
                // RouteDiscoveryTask built with the discoverer and 0 is posted to a main-thread
                // handler instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    mediaRouteDiscoverer.stopper.stop(mediaRouteDiscoverer);
                    return;
                } else {
                    new MainThreadHandler(Looper.getMainLooper()).post(new RouteDiscoveryTask(mediaRouteDiscoverer, 0));
                    return;
                }
            default:
                com.google.android.gms.internal.cast.u5e0.ג((com.google.android.gms.internal.cast.u5e0) this.target, true);
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                ((MediaRouteDiscoverer) this.target).start();
                return;
            default:
                com.google.android.gms.internal.cast.u5e0.ג((com.google.android.gms.internal.cast.u5e0) this.target, false);
                return;
        }
    }
}
