/*
 * Cuts streamed text into speech pieces and coordinates a preparing worker with a reading
 * consumer. appendText collects text and cuts a VoiceItem at a punctuation mark once at least 20
 * characters lie past the last cut. onEnd adds the remainder and closes the event. An AudioTask on
 * the executor prepares the first not-ready item inside the buffer window, while getConfig blocks
 * until the head item is ready and then hands it out. Shared state is guarded by lock, and changes
 * wake waiters with notifyAll. Task ids let cancelTask and onStart retire older workers.
 */
package com.evrato.talkmaster.en.model.talk

import java.util.concurrent.ExecutorService
import unnamed.BaseTaskHolder
import unnamed.Logger4
import androidx.lifecycle.MutableLiveData
import unnamed.SpeechListener
import unnamed.StateHolder
import unnamed.VoiceBuffer
import unnamed.VoiceItem
import unnamed.VoiceProvider

class AudioManager(val executor: ExecutorService) : StateHolder, SpeechListener {

    /**
     * Gets the node buffer each time getConfig hands out a piece; postValue is used because
     * getConfig runs off the main thread.
     */
    val taskQueue = MutableLiveData<VoiceBuffer<VoiceItem>>()
    /**
     * Created on first read; isInitialized reports whether that has happened.
     */
    private val logger by object : Lazy<Logger4> {
        private var instance: Logger4? = null

        override val value: Logger4
            get() {
                if (instance == null) {
                    instance = Logger4.create("AudioManager", false)
                }
                return instance!!
            }

        override fun isInitialized(): Boolean = instance != null
    }


    /**
     * 播放的节点队列
     */
    private val nodeList = VoiceBuffer<VoiceItem>(2)

    /**
     * Guards the flags, split indexes and textBuffer. AudioTask.run and getConfig wait on it.
     */
    private val lock = Object()
    private val textBuffer = StringBuilder()
    var voiceProvider: VoiceProvider? = null
    private var isRunning = true
    /**
     * True until onStart or resumePlay starts a worker, and set again by cancelTask.
     */
    private var isPaused = true
    private var isEventEnd = true
    /**
     * First textBuffer position that appendText has not yet scanned.
     */
    private var scanIndex: Int = 0
    /**
     * Start of the text not yet cut into a node; it is also passed to VoiceItem as the piece's
     * offset.
     */
    private var lastSplitIndex: Int = 0


    /**
     * Starts a new request by clearing old text and nodes. The new AudioTask takes a fresh task id
     * when it is built, so any older worker sees a stale id at its next check and exits.
     */
    @Synchronized
    override fun onStart(id: Long) {
        reqId = id

        logger.l { "startEvent" }
        synchronized(lock) {
            isPaused = !true
            isEventEnd = !true
            textBuffer.clear()
            clearList()
            isEventEnd = false
            executor.execute(AudioTask(this))
            lock.notifyAll()
        }
    }

    /**
     * Set by onStart; onEnd ignores any id that differs.
     */
    var reqId: Long = 0
    /** The request being spoken, and its pieces (Talker's message list). */
    val currentReqId: Long get() = reqId
    val readQueue: VoiceBuffer<VoiceItem> get() = nodeList
    /**
     * Enabled until release, or until the event has ended and peek() finds no item.
     */
    override fun isEnabled(): Boolean {
        return !isFinished
    }

    /**
     * Drops pending text and nodes and requeues content as new text. Because clearList reset the
     * split indexes, cutting starts again at offset 0.
     */
    override fun onError(content: String, devMsg: String) {
        logger.debug { "onError=$devMsg" }
        synchronized(lock) {
            clearList()
            textBuffer.clear()
            // 将内容以进行语音合成
            appendText(content)
        }
    }

    /**
     * Only the first occurrence is replaced. Nodes already cut keep the text they had.
     */
    override fun maskContent(content: String) {
        synchronized(lock) {
            val fromIndex = textBuffer.indexOf(content)
            if (fromIndex != -1) {
                val str = BaseTaskHolder.mask(content, ' ')
                val endIndex = fromIndex + content.length
                textBuffer.replace(fromIndex, endIndex, str)
                lock.notifyAll()
            }
        }
    }

    /**
     * 每次插入文案时识别有无标点符号，就分好
     */
    override fun appendText(cell: String): Boolean = synchronized(lock) {
        textBuffer.append(cell)
        var isDone = false
        // Example: lastSplitIndex 0 and a buffer length of 15 returns false without scanning.
        if (textBuffer.length - lastSplitIndex < 20) {
            return isDone
        }
        // Scanning resumes where the last call stopped, so earlier characters are not checked
        // again.
        val start = maxOf(lastSplitIndex, scanIndex)
        val count = textBuffer.length
        for (index in start until count) {
            scanIndex = index + 1
            when (textBuffer[index]) {
                '\r',
                '\n',
                '?',
                '？',
                '…',
                '!',
                '！',
                '.',
                '。',
                '~',
                -> {

                    // A mark cuts only if the piece, mark included, spans at least 20 characters.
                    // For example, with lastSplitIndex 0, a '.' at index 24 gives scanIndex 25, so
                    // buffer[0,25) trimmed becomes a node and lastSplitIndex becomes 25. A '!' at
                    // index 5 gives 6 and cuts nothing.
                    if (scanIndex - lastSplitIndex >= 20) {
                        isDone = true
                        addNode(
                            VoiceItem(
                                textBuffer.subSequence(lastSplitIndex, scanIndex).toString().trim(),
                                voiceProvider?.voiceInfo(),
                                lastSplitIndex
                            )
                        )
                        lastSplitIndex = scanIndex
                    }
                }
            }
        }

        // Returns true if this call cut a node, or if more than 20 scanned characters remain
        // uncut. For example, lastSplitIndex 25 with a scan reaching 50 and no mark gives 25 > 20,
        // so the result is true.
        isDone || scanIndex - lastSplitIndex > 20
    }

    override val isSupported: Boolean
        get() = true


    /**
     * True only while an event is open and release has not been called.
     */
    override val isListening: Boolean
        get() = !isEventEnd && isRunning

    private class AudioTask(private val manager: AudioManager) : Runnable {
        /**
         * Each new task takes the newest id, which makes every older task's id stale.
         */
        private val taskId = synchronized(manager.lock) {
            nextTaskId().also {
                logger.debug { "新的任务=$it" }
            }
        }

        /**
         * Checks from cursor through cursor+windowSize-1 and stops at the first missing index. For
         * example, cursor 3 and windowSize 2 checks items 3 and 4.
         */
        private fun findNotReady(nodes: VoiceBuffer<VoiceItem>): VoiceItem? {
            synchronized(nodes) {
                val start = nodes.cursor
                val count = nodes.windowSize + start
                for (i in start until count) {
                    val item = nodes.items.getOrNull(i) ?: break
                    if (!item.isReady()) return item
                }
            }
            return null
        }

        override fun run() {
            // Each pass prepares one node. VoiceNodeTask runs outside the synchronized block and
            // is given the lock.
            while (manager.isRunnable) {
                var node: VoiceItem? = null
                // 加锁，检查
                synchronized(manager.lock) {
                    while (manager.isRunnable) {
                        // A stale id breaks out with node still null, so the task returns below.
                        if (taskId != lastTaskId) {
                            logger.debug {
                                "mTaskId=$taskId 当前任务已被取消, currentTaskId=${lastTaskId}"
                            }
                            break
                        }

                        logger.debug {
                            "mTaskId=$taskId 当前任务继续, currentTaskId=${lastTaskId}"
                        }

                        val found = findNotReady(manager.nodeList)
                        if (found != null) {
                            logger.debug {
                                "mTaskId=$taskId 找到节点， 准备执行，\u0020${found.content}"
                            }
                            node = found
                            break
                        } else if (manager.isFinished) {
                            logger.debug {
                                "mTaskId=$taskId 没有要处理的节点了，且事件已结束"
                            }
                            break
                        }

                        logger.debug {
                            "mTaskId=$taskId 没有节点， 等待重新获取"
                        }

                        // Releases the lock until a notifyAll from addNode, getConfig, clearList,
                        // cancelTask, resumePlay, maskContent or release.
                        manager.lock.wait()
                    }
                }
                if (node == null) {
                    logger.debug {
                        "mTaskId=$taskId 当前任务结束"
                    }
                    return
                }
                VoiceNodeTask(node, manager.lock).run()
            }
            logger.debug {
                "mTaskId=$taskId 当前任务结束"
            }
        }

        companion object {
            private val logger by lazy { Logger4.create("AudioTask", false) }
            private var lastTaskId: Long = 0

            /**
             * Increments the id and wraps to 0 after Long.MAX_VALUE. For example, 0 becomes 1.
             */
            @Synchronized
            fun nextTaskId(): Long {
                lastTaskId = when (lastTaskId) {
                    in 0..Long.MAX_VALUE - 1 -> lastTaskId + 1
                    else -> 0
                }
                return lastTaskId
            }
        }

    }

    /**
     * Blocking consumer. It returns the head item once it is ready. It returns null when the
     * buffer is empty and the event has ended, or once a pause or release makes isRunnable false.
     */
    override fun getConfig(): VoiceItem? {
        synchronized(lock) {
            while (isRunnable) {
                // 从nodeList获取节点
                val node = nodeList.peek()
                if (node == null) {
                    if (isEventEnd) {
                        logger.l { "读取节点， 结束" }
                        return null
                    }
                    lock.wait()
                } else if (node.isReady()) {
                    synchronized(nodeList) {
                        // Moving the cursor shifts the worker's window forward; notifyAll wakes
                        // the worker so it can prepare the next item.
                        nodeList.cursor++
                    }
                    lock.notifyAll()

                    logger.debug {
                        "读取节点， ${node.content}, -->${node.getUri()}"
                    }
                    taskQueue.postValue(nodeList)
                    return node
                } else {
                    lock.wait()
                }
            }
            logger.l { "读取节点， 循环结束" }
            return null
        }
    }

    /**
     * 结束事件：把剩余文本加入节点，并标记事件已结束
     */
    @Synchronized
    override fun onEnd(id: Long) {
        // An end from a request that onStart has since replaced is ignored.
        if (reqId != id) {
            logger.debug { "endEvent, but this.reqId=$reqId, reqId=$id" }
            return
        }
        logger.l { "endEvent" }

        synchronized(lock) {

            // The break makes this loop run at most once: the whole remainder becomes one node,
            // with no punctuation or length rule. It must run before isEventEnd is set, or addNode
            // would refuse it.
            while (lastSplitIndex < textBuffer.length) {

                val index = lastSplitIndex
                val count = textBuffer.length
                // 对剩余的文本进行添加节点
                addNode(
                    VoiceItem(
                        textBuffer.subSequence(index, count).toString().trim(),
                        voiceProvider?.voiceInfo(),
                        index
                    )
                )

                break
            }
            isEventEnd = true
            lock.notifyAll()
        }
    }

    /**
     * Refuses while paused, released or after the event has ended, but still wakes waiters.
     */
    private fun addNode(node: VoiceItem) {
        synchronized(lock) {
            if (!isRunnable || isEventEnd) {
                logger.debug { "添加节点失败， isRunning= $isRunning, isEventEnd=$isEventEnd" }
                lock.notifyAll()
                return
            }

            logger.debug { "添加节点， ${node.content}" }

            // 语音提供者不可用，或内容不含英文字母时，将节点状态设为 2
            if (!(voiceProvider?.isAvailable() ?: true) || !node.content.any { it in 'a'..'z' || it in 'A'..'Z' }) {
                node.setStatus(2)
            }

            synchronized(nodeList) {
                nodeList.items += node
            }
            lock.notifyAll()
        }
    }

    /**
     * Sets isPaused and bumps the task id. The running AudioTask then exits at its next check, and
     * getConfig returns null.
     */
    fun cancelTask() {
        synchronized(lock) {
            isPaused = !false
            AudioTask.nextTaskId()
            lock.notifyAll()
        }
    }

    /** Lifecycle pause/resume of the talk screen: pause stops the pieces' work, resume restarts it. */
    fun pausePlay() = cancelTask()

    /**
     * Restarts only if paused and the event is still open; the new AudioTask takes a new id.
     */
    fun resumePlay() {
        synchronized(lock) {
            if (isPaused && !isEventEnd) {
                isPaused = false
                executor.execute(AudioTask(this))
            }
            lock.notifyAll()
        }
    }

    /**
     * Idle items get status 3 before the list is dropped. Resetting the split indexes means the
     * next cut starts at offset 0, so onStart and onError also clear textBuffer.
     */
    fun clearList() {
        synchronized(lock) {
            lastSplitIndex = 0
            scanIndex = 0
            nodeList.cursor = 0
            synchronized(nodeList) {
                nodeList.items.forEach {
                    if (it.isIdle()) {
                        it.setStatus(3)
                    }
                }
            }
            synchronized(nodeList) {
                nodeList.cursor = 0
                nodeList.items.clear()
            }
            lock.notifyAll()
        }
    }

    private val isRunnable: Boolean
        get() = isRunning && !isPaused

    private val isFinished: Boolean
        get() {
            synchronized(lock) {
                // && binds before ||: released, or ended with no head item.
                return !isRunning || isEventEnd && nodeList.peek() == null
            }
        }


    /**
     * Waiters wake, see isRunnable false and leave their loops.
     */
    fun release() {
        logger.l { "onClear" }
        isRunning = false
        isEventEnd = true
        synchronized(lock) {
            lock.notifyAll()
        }
    }

}
