package unnamed

/**
 * The page index saved for one screen (pageName), which GuideActivity reads to return to it;
 * savedIndex -1 means none is saved. Nothing in the app saves one yet.
 */
object PageTracker {
    @JvmStatic
    val instance get() = this

    var savedIndex = -1
    var pageName: String? = null

    fun clear() {
        savedIndex = -1
        pageName = null
    }
}
