package unnamed

/** The explain-reason handler a PermissionRequester is given (the requester shows no such dialog of its own). */
object RationaleCallback {
    @JvmField
    val DEFAULT = this

    // A getter, not a field: the object's own static INSTANCE field already has that JVM name.
    val INSTANCE get() = this
}
