package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

/**
 * Calls onIdle with the activity that brings the app back to the foreground after it has been in
 * the background for at least idleMillis.
 */
class IdleSplashWatcher(
    private val idleMillis: Int,
    private val onIdle: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    private var started = 0
    private var backgroundAt = 0L

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0 && backgroundAt > 0 &&
            SystemClock.elapsedRealtime() - backgroundAt >= idleMillis
        ) {
            backgroundAt = 0
            onIdle(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started <= 0) {
            started = 0
            backgroundAt = SystemClock.elapsedRealtime()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
