package unnamed

/** Answer of OaidManager.requestOaid. */
interface OaidCallback {
    fun onSuccess(str: String)
    fun onError(exc: Exception)
}
