package unnamed

import android.content.Context

/** Something App starts with the application context. */
interface Initializer {
    fun onInit(context: Context)
}
