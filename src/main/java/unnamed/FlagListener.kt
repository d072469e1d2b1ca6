package unnamed

/**
 * A marker Talker carries; nothing calls a member of it, so it declares none that must be
 * implemented.
 */
interface FlagListener {
    fun onFlagChanged(key: String, value: Boolean) {}
}
