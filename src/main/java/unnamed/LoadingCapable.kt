package unnamed

/** A page that can show the loading dialog. */
interface LoadingCapable {
    fun showLoading(delay: Long?, cancelable: Boolean)
}
