package unnamed

import android.content.Context

/**
 * The application context, set by BaseInitProvider before Application.onCreate, the FileProvider
 * authority, and the provider of the fragment lifecycle listener (set by App.initSdk).
 */
object AppContextHolder {

    @get:JvmName("contextValue")
    lateinit var context: Context

    @JvmStatic
    fun getContext(): Context = context

    var fileProviderAuthority: String = ""

    val fileProvider: String get() = fileProviderAuthority

    var provider: SourceProvider? = null

    /** The other names callers reach this holder by. */
    val app get() = this
    val instance get() = this
    val appContext: SourceProvider? get() = provider
    val listenerHolder: SourceProvider? get() = provider
}
