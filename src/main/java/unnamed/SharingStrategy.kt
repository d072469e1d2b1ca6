/*
 * Defines how a shared flow turns a state source of subscription counts into a stream of commands
 * that start and stop upstream collection. The companion builds one eager instance and one lazy
 * instance.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StartedLazily

/**
 * 定义算法，确定[SharedFlow]中的当前活动订阅者数量中的更改何时启动和停止向上游[flow]的共享。
 *
 * [SharingStrategy] 作者可以实现此算法的自定义逻辑，以定义 [flow] 何时开始或停止的触发器。
 *
 * 伴生对象中提供了预定义的实现:
 * - [eagerly]
 * - [lazily]
 */
public interface SharingStrategy {
    /**
     * 根据订阅计数返回共享命令流。
     */
    public fun command(subscriptionCount: StateSource<Int>): Flow<SharingCommand>

    /**
     * Predefined [SharingStrategy] instances.
     */
    public companion object SharedImpl {
        public val eagerly: SharingStrategy = StartedEagerly()

        val lazily: SharingStrategy = StartedLazily()

    }
}
