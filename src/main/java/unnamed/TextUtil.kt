package unnamed

/** WelfareDialog's name for BaseTaskHolder's empty-text check. */
object TextUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = BaseTaskHolder.isEmpty(text)
}
