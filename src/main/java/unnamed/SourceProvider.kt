package unnamed

/** Hands on the app's fragment lifecycle listener (Umeng page tracking). */
interface SourceProvider {
    val source: FragmentLifecycleListener

    val fragmentListener: FragmentLifecycleListener get() = source

    fun fragmentLifecycleListener(): FragmentLifecycleListener = source
}
