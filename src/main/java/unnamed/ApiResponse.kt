/*
 * Read-only view of an API reply with an optional message and an optional payload, covariant in
 * its payload type.
 */
package unnamed

// 返回代码 获得是否成功
interface ApiResponse<out T> {
    val code: Int
    val msg: String?
    val data: T?
    val success: Boolean
}
