/*
 * Wraps an okio Sink so that each write chunk, flush and close runs inside its own AsyncTimeout
 * window, opened with enter and closed with exit. A failure is rethrown as it is, or as
 * timeout.י(e) when exit reports a timeout. A call that succeeded still throws timeout.י(null) if
 * its window timed out.
 */
package unnamed

import java.io.IOException
import okio.AsyncTimeout
import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * 带超时机制的Sink装饰器（基于AsyncTimeout实现）
 *
 * @param timeout 超时管理器
 * @param sink 被装饰的原始Sink
 */
class TimeoutSink(
    val timeout: AsyncTimeout,
    val sink: Sink
) : Sink {

    /**
     * 写入数据到接收器
     *
     * @param source 数据源缓冲区
     * @param byteCount 写入的字节数
     * @throws IOException 当写入操作失败或超时时抛出
     */
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // 检查缓冲区大小是否足够
        OffsetChecks.checkOffsetAndCount(source.size, 0L, byteCount)

        // Writes go out in chunks, so a large byteCount does not have to finish within one timeout
        // window.
        var remaining = byteCount
        while (remaining > 0L) {
            // 计算本次写入的最大字节数（64KB）
            var toWrite = 0L
            var segment = source.head!!
            // Whole segments are summed until the total reaches 65536 or the remaining count. A
            // chunk can therefore pass 64 KiB by part of a segment. With 8192-byte segments,
            // 100000 remaining gives a chunk of 65536, and 10000 remaining gives 10000.
            while (toWrite < 65536L) {
                toWrite += (segment.limit - segment.pos).toLong()
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                segment = segment.next!!
            }

            var throwOnTimeout = false
            timeout.enter() // 启动超时计时

            try {
                sink.write(source, toWrite)
                remaining -= toWrite
                // Set only after the delegate succeeds, so the finally block throws on timeout
                // only after a successful call. On the failure path, the exception from the catch
                // propagates.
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
    }

    /**
     * 强制输出所有缓冲数据
     *
     * @throws IOException 当刷新操作失败或超时时抛出
     */
    @Throws(IOException::class)
    override fun flush() {
        var throwOnTimeout = false
        timeout.enter() // 启动超时计时

        try {
            sink.flush()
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
     * 关闭Sink并释放资源
     *
     * @throws IOException 当关闭操作失败或超时时抛出
     */
    @Throws(IOException::class)
    override fun close() {
        var throwOnTimeout = false
        timeout.enter() // 启动超时计时

        try {
            sink.close()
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

    override fun toString(): String = "AsyncTimeout.sink($sink)"
}
