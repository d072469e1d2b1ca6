package unnamed

// FlowSource和FlowCollector合在一起的
interface BoundedQueue<T> : SharedFlowSource<T>, Collector<T> {
    //入队 返回是否入队成功
    fun offer(value: T): Boolean
    // 清空
    fun clear(): Unit
    // 获得监视queue的size变化的state flow
    fun getSizeFlow(): StateSource<Int>
}
