/*
 * Wraps an okio Source so that each read and close runs inside its own AsyncTimeout window, the
 * same way TimeoutSink does. A failure is rethrown as it is, or as timeout.י(e) when exit reports
 * a timeout. A success whose window timed out throws timeout.י(null).
 */
package unnamed

import java.io.IOException
import okio.AsyncTimeout
import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * 带超时机制的Source装饰器（基于AsyncTimeout实现）
 *
 * @param timeout 超时管理器
 * @param source 被装饰的原始Source
 */
class TimeoutSource(
    val timeout: AsyncTimeout,
    val source: Source
) : Source {

    /**
     * 读取数据到接收器缓冲区
     *
     * @param sink 数据接收缓冲区
     * @param byteCount 请求读取的字节数
     * @return 实际读取的字节数
     * @throws IOException 当读取操作失败或超时时抛出
     */
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        var throwOnTimeout = false
        timeout.enter() // 启动超时计时

        return try {
            // The delegate's count, including -1 at the end of input, is returned only if exit in
            // the finally block reports no timeout.
            val result = source.read(sink, byteCount)
            throwOnTimeout = true
            result
        } catch (e: IOException) {
            // exit runs here and again in the finally block; that second result is ignored because
            // throwOnTimeout is still false.
            throw if (timeout.exit()) timeout.י(e) else e
        } finally {
            val timedOut = timeout.exit() // 检查超时
            if (timedOut && throwOnTimeout) {
                throw timeout.י(null)
            }
        }
    }

    /**
     * 关闭Source并释放资源
     *
     * @throws IOException 当关闭操作失败或超时时抛出
     */
    @Throws(IOException::class)
    override fun close() {
        var throwOnTimeout = false
        timeout.enter() // 启动超时计时

        try {
            source.close()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.י(e) else e
        } finally {
            val timedOut = timeout.exit() // 检查超时
            if (timedOut && throwOnTimeout) {
                throw timeout.י(null)
            }
        }
    }

    /**
     * 获取超时管理器
     *
     * @return 当前使用的超时管理器
     */
    override fun timeout(): Timeout = timeout

    override fun toString(): String = "AsyncTimeout.source($source)"
}
