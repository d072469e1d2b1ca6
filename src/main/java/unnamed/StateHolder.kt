/*
 * Exposes an enabled flag and an optional UriProvider, which may be null.
 */
package unnamed

interface StateHolder {
    fun isEnabled(): Boolean
    fun getConfig(): UriProvider?
}
