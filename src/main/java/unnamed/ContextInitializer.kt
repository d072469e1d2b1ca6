package unnamed

import android.content.Context

/**
 * Something set up once with the application context.
 */
interface ContextInitializer {
    fun initialize(context: Context)
}
