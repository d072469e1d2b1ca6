package unnamed

import android.net.Uri

interface UriProvider {
    /**
     * Null when there is nothing to play yet.
     */
    fun getUri(): Uri?
}
