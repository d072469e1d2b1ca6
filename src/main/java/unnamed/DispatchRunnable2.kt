package unnamed

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.media3.exoplayer.StreamVolumeManager
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.drm.DefaultDrmSession
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecCallback
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.session.MediaControllerImplBase
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SequencedFutureManager
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import com.evrato.talkmaster.en.databinding.ActivityWriterBinding
import com.evrato.talkmaster.en.databinding.FragmentHomeBinding
import com.evrato.talkmaster.en.databinding.FragmentTranslateBinding
import com.evrato.talkmaster.en.model.talk.AudioManager
import com.evrato.talkmaster.en.ui.activity.WriterActivity
import com.evrato.talkmaster.en.ui.fragment.home.HomeFragment
import com.evrato.talkmaster.en.ui.fragment.home.TranslateFragment
import java.util.Arrays
import java.util.Objects

// Runs one of several deferred actions; kind selects the action and equals holds its target.
public class DispatchRunnable2
    : Runnable
{

    // Fixed by the constructor. The constructors produce only 0 to 25, and 25 goes to the else
    // branch.
    @JvmField
    public val kind: Int
    // The constructor pairs this with kind, so the cast in run always matches.
    @JvmField
    public val equals: Any

    @Suppress("UNCHECKED_CAST")
    override fun run()
    {
        when (kind)
        {
        0 ->
            (equals as Toolbar).מ()

        1 ->
        {
            val activity = equals as Activity
            // A finishing activity is left alone.
            if (!activity.isFinishing)
            {
                var recreated = true
                // From API 28 a plain recreate is used directly.
                if (Build.VERSION.SDK_INT >= 28)
                {
                    activity.recreate()
                }
                else if ((!ActivityRecreator.needsRelaunchCall() || ActivityRecreator.requestRelaunchActivityMethod != null)
                    && (ActivityRecreator.performStopActivity3ParamsMethod != null || ActivityRecreator.performStopActivity2ParamsMethod != null))
                {
                    // Any throwable in this reflective path sets recreated to false, which
                    // triggers a plain recreate below.
                    try
                    {
                        val token = ActivityRecreator.tokenField.get(activity)
                        if (token != null)
                        {
                            val activityThread = ActivityRecreator.mainThreadField.get(activity)
                            if (activityThread != null)
                            {
                                val application = activity.application
                                val callbacks = ActivityRecreator.LifecycleCheckCallbacks(activity)
                                // The callbacks are registered before the relaunch so they observe
                                // the lifecycle events it causes.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = ActivityRecreator.mainHandler
                                // This is posted to the main handler, so it runs after the current
                                // call returns and before the later unregister post.
                                handler.post(TokenAssignRunnable(callbacks, token))
                                try
                                {
                                    if (ActivityRecreator.needsRelaunchCall())
                                    {
                                        val method = ActivityRecreator.requestRelaunchActivityMethod
                                        // The argument list must match the reflected method's
                                        // parameters exactly, or invoke throws.
                                        method.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                    }
                                    else
                                    {
                                        activity.recreate()
                                    }
                                }
                                catch (e: Throwable)
                                {
                                    // On failure the callbacks are still unregistered. The rethrow
                                    // reaches the outer catch, which sets recreated to false.
                                    ActivityRecreator.mainHandler.post(CallbacksUnregisterRunnable(application, callbacks))
                                    throw e
                                }
                                // Posted after the token runnable, so the handler's queue order
                                // unregisters only after the token is assigned.
                                handler.post(CallbacksUnregisterRunnable(application, callbacks))
                            }
                            else
                            {
                                recreated = false
                            }
                        }
                        else
                        {
                            recreated = false
                        }
                    }
                    catch (e: Throwable)
                    {
                        recreated = false
                    }
                }
                else
                {
                    recreated = false
                }
                // Fall back to a plain recreate when the relaunch path was not taken.
                if (!recreated)
                    activity.recreate()
            }
        }

        2 ->
            StreamVolumeManager.VolumeChangeReceiver.א(equals as StreamVolumeManager)

        3 ->
            DefaultAnalyticsCollector.ך(equals as DefaultAnalyticsCollector)

        4 ->
            DefaultDrmSessionManager.PreacquiredSessionReference.א(equals as DefaultDrmSessionManager.PreacquiredSessionReference)

        5 ->
            DefaultDrmSessionManager.ReferenceCountListenerImpl.א(equals as DefaultDrmSession)

        6 ->
            (equals as HlsSampleStreamWrapper.Callback).onPrepared()

        7 ->
            AsynchronousMediaCodecCallback.א(equals as AsynchronousMediaCodecCallback)

        8 ->
            DownloadHelper.א(equals as DownloadHelper)

        9 ->
            DownloadService.ForegroundNotificationUpdater.א(equals as DownloadService.ForegroundNotificationUpdater)

        10 ->
            SsMediaSource.א(equals as SsMediaSource)

        11 ->
            SphericalGLSurfaceView.א(equals as SphericalGLSurfaceView)

        12 ->
            MediaControllerImplBase.ڏ(equals as MediaControllerImplBase)

        13 ->
            MediaSessionService.ג(equals as MediaSessionService)

        14 ->
            (equals as SequencedFutureManager).release()

        15 ->
            DefaultTimeBar.ב(equals as DefaultTimeBar)

        16 ->
            PlayerControlView.ג(equals as PlayerControlView)

        17 ->
            (equals as androidx.mediarouter.media.u5d0.u5d2).ם = -1

        18 ->
        {
            val tracker = equals as TriggerTracker
            // The locks are taken in the order tracker.lock, then the bit set. Other code that
            // takes both must use the same order.
            synchronized(tracker.lock)
            {
                tracker.initialized = false
                val bitSet = tracker.tableTracker
                synchronized(bitSet)
                {
                    // Every state is cleared, and needsSync marks the set for a later sync.
                    Arrays.fill(bitSet.states, false)
                    bitSet.needsSync = true
                }
            }
        }

        19 ->
        {
            val task = equals as ResultTask<*>
            val result = task.result
            // With no result, nothing is dispatched.
            if (result != null)
            {
                val value = result.value
                if (value != null)
                {
                    synchronized(task)
                    {
                        // Listeners run over a copy, so a listener that changes the list does not
                        // disturb this loop.
                        for (listener in ArrayList(task.successListeners))
                        {
                            (listener as ResultListener<Any?>).onResult(value)
                        }
                    }
                }
                else
                {
                    // A null value means the result is treated as a failure.
                    val exception = result.exception
                    synchronized(task)
                    {
                        val listeners = ArrayList(task.failureListeners)
                        // If there are no failure listeners, the error is logged instead of being
                        // dropped.
                        if (listeners.isEmpty())
                        {
                            Logger.warning("Lottie encountered an error but no failure listener was added:", exception)
                        }
                        else
                        {
                            for (listener in listeners)
                            {
                                (listener as ResultListener<Any?>).onResult(exception)
                            }
                        }
                    }
                }
            }
        }

        20 ->
        {
            val host = equals as CallbackHost
            host.dispatcher.dispatch(CallbackAdapter(host))
        }

        21 ->
        {
            val view = equals as RecyclerView
            // Scrolls 100 past the remaining distance. Example: range 2000, extent 800, offset
            // 1000 gives 2000 - 800 - 1000 + 100 = 300.
            view.smoothScrollBy(0,
                view.computeVerticalScrollRange() - view.computeVerticalScrollExtent()
                - view.computeVerticalScrollOffset() + 100)
        }

        22 ->
        {
            val activity = equals as WriterActivity
            (activity.getBinding() as ActivityWriterBinding).scrollView.ן(130)
        }

        23 ->
        {
            val manager = equals as AudioManager
            // The only exit is getConfig returning null.
            while (true)
            {
                val item = manager.getConfig() ?: return
                Objects.toString(item.getUri())
            }
        }

        24 ->
        {
            // Both toolbars get top padding equal to the status bar height. binding must be
            // non-null here, or the !! throws.
            val homefragment = equals as HomeFragment
            (homefragment.binding!! as FragmentHomeBinding).toolbar.setPadding(0, ScreenUtils.getStatusBarHeight(homefragment.غ()), 0, 0)
            (homefragment.binding!! as FragmentHomeBinding).toolbarNormal.setPadding(0, ScreenUtils.getStatusBarHeight(homefragment.غ()), 0, 0)
        }

        else ->
        {
            val translatefragment = equals as TranslateFragment
            // Runs only when the title bar already has layout params. The cast below throws unless
            // they are MarginLayoutParams.
            if ((translatefragment.binding!! as FragmentTranslateBinding).rlTitlebar.layoutParams != null)
            {
                val layoutparams = (translatefragment.binding!! as FragmentTranslateBinding).rlTitlebar.layoutParams
                val marginlayoutparams = layoutparams as ViewGroup.MarginLayoutParams
                // The params are assigned back so the view picks up the new top margin.
                marginlayoutparams.setMargins(0, ScreenUtils.getStatusBarHeight(translatefragment.غ()), 0, 0)
                (translatefragment.binding!! as FragmentTranslateBinding).rlTitlebar.layoutParams = marginlayoutparams
            }
        }
        }
    }

    public constructor(activity: Activity)
    {
        kind = 1
        equals = activity
    }

    public constructor(toolbar: Toolbar)
    {
        kind = 0
        equals = toolbar
    }

    public constructor(streamvolumemanager: StreamVolumeManager)
    {
        kind = 2
        equals = streamvolumemanager
    }

    public constructor(defaultanalyticscollector: DefaultAnalyticsCollector)
    {
        kind = 3
        equals = defaultanalyticscollector
    }

    // DefaultDrmSession maps to 5 and PreacquiredSessionReference to 4, so constructor order does
    // not follow kind order.
    public constructor(defaultdrmsession: DefaultDrmSession)
    {
        kind = 5
        equals = defaultdrmsession
    }

    public constructor(preacquiredsessionreference: DefaultDrmSessionManager.PreacquiredSessionReference)
    {
        kind = 4
        equals = preacquiredsessionreference
    }

    public constructor(callback: HlsSampleStreamWrapper.Callback)
    {
        kind = 6
        equals = callback
    }

    public constructor(asynchronousmediacodeccallback: AsynchronousMediaCodecCallback)
    {
        kind = 7
        equals = asynchronousmediacodeccallback
    }

    public constructor(downloadhelper: DownloadHelper)
    {
        kind = 8
        equals = downloadhelper
    }

    public constructor(foregroundnotificationupdater: DownloadService.ForegroundNotificationUpdater)
    {
        kind = 9
        equals = foregroundnotificationupdater
    }

    public constructor(ssmediasource: SsMediaSource)
    {
        kind = 10
        equals = ssmediasource
    }

    public constructor(sphericalglsurfaceview: SphericalGLSurfaceView)
    {
        kind = 11
        equals = sphericalglsurfaceview
    }

    public constructor(mediacontrollerimplbase: MediaControllerImplBase)
    {
        kind = 12
        equals = mediacontrollerimplbase
    }

    public constructor(mediasessionservice: MediaSessionService)
    {
        kind = 13
        equals = mediasessionservice
    }

    public constructor(sequencedfuturemanager: SequencedFutureManager)
    {
        kind = 14
        equals = sequencedfuturemanager
    }

    public constructor(defaulttimebar: DefaultTimeBar)
    {
        kind = 15
        equals = defaulttimebar
    }

    public constructor(playercontrolview: PlayerControlView)
    {
        kind = 16
        equals = playercontrolview
    }

    public constructor(item: androidx.mediarouter.media.u5d0.u5d2)
    {
        kind = 17
        equals = item
    }

    public constructor(recyclerview: RecyclerView)
    {
        kind = 21
        equals = recyclerview
    }

    public constructor(audiomanager: AudioManager)
    {
        kind = 23
        equals = audiomanager
    }

    public constructor(writeractivity: WriterActivity)
    {
        kind = 22
        equals = writeractivity
    }

    public constructor(homefragment: HomeFragment)
    {
        kind = 24
        equals = homefragment
    }

    public constructor(translatefragment: TranslateFragment)
    {
        kind = 25
        equals = translatefragment
    }

    public constructor(task: ResultTask<*>)
    {
        kind = 19
        equals = task
    }

    public constructor(tracker: TriggerTracker)
    {
        kind = 18
        equals = tracker
    }

    public constructor(host: CallbackHost)
    {
        kind = 20
        equals = host
    }
}
