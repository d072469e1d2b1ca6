package unnamed

import android.net.Uri

interface UriProvider {
    /**
     * Declared non-null, so implementations must always supply a Uri.
     */
    fun getUri(): Uri
}
