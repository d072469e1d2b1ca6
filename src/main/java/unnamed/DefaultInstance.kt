package unnamed

/**
 * 全局仅一个实例
 *
 */
object DefaultInstance : BaseInstance()
