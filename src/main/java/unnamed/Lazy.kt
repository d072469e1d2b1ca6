/*
 * Holds a value that is produced on demand and can report whether it has been produced yet.
 */
package unnamed

interface Lazy<out T> {
    // 实例化的value
    val value: T

    // 是否初始化
    fun isInitialized(): Boolean
}
