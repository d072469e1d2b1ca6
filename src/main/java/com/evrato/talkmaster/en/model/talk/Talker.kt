/*
 * Drives one conversation with a character as a small state machine and publishes its progress
 * through LiveData. Callers register actors with addActor, call load to build an AudioManager on a
 * single-thread executor and probe each actor for video, sound and microphone support, then call
 * connect to open a session. From there control moves through WELCOME, LISTEN, THINKING and
 * TALKING. Actor and audio callbacks such as onComplete, onListenResult and onSpeakEnd change the
 * status and pass start, resume, stop or disconnect calls to every actor. Lifecycle pause and
 * resume suspend and restart this loop, and destroy closes everything.
 */
package com.evrato.talkmaster.en.model.talk

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.map
import com.brivaza.base.utils.showWarningToast
import com.brivaza.vms.LoadState
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.db.entity.MessageRecord
import com.evrato.talkmaster.en.model.talk.TalkerOption.OptionType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Logger4
import unnamed.ChannelBuffer
import unnamed.ChatActionListener
import unnamed.ChatData
import unnamed.FlagListener
import unnamed.ListenerHolder
import unnamed.BufferSnapshot
import unnamed.PersonRole
import unnamed.BaseTalker
import unnamed.SimpleRespWriter
import unnamed.SpeakListener
import unnamed.TalkerPlaylist
import unnamed.Timeouts
import unnamed.VoiceProvider
import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * canContinue is checked before each listen; when it returns false the talker disconnects instead
 * of listening.
 */
class Talker(
        context: Context,
        private val lifecycle: Lifecycle,
        private val canContinue: () -> Boolean
) : Closeable, ChatActionListener, SpeakListener, TalkAnimation.Callback, LifecycleEventObserver, FlagListener {

    /**
     * Only CONNECTED reports isConnected; LOADING covers the fixed wait inside connect.
     */
    enum class ConnectStatus(val isConnected: Boolean) {
        DISCONNECT(false), CONNECTED(true), LOADING(false)
    }

    /**
     * Created by load and shut down and cleared by close, so a later load builds a fresh one.
     */
    private var executor: ExecutorService? = null
    var audioManager: AudioManager? = null
        private set
    /**
     * Set on ON_PAUSE and cleared on the next ON_RESUME; while it is true canTalk is false, so
     * every status transition is skipped.
     */
    private var paused = false
    /**
     * Kept from load so connect can start the session with it; load must run before connect, which
     * asserts it is non-null.
     */
    private var talkerData: TalkerPlaylist? = null
    private val logger = Logger4.create("Talker", false)
    var option: TalkerOption = TalkerOption()
        private set
    val talkStatusLive = MutableLiveData<TalkerStatus>()
    val connectStatusLive = MutableLiveData<ConnectStatus>()
    val loadStateLive = MutableLiveData<LoadState>()
    val messageListLive = MediatorLiveData<List<ChatData<*>>>()
    val optionLive = MediatorLiveData<TalkerOption>()
    /**
     * Reset to Timeouts.LISTEN_COUNT by load, connect and each reply, and decremented by each listen().
     */
    private var listenCountdown = Timeouts.LISTEN_COUNT
    var listenEnabled = true
    /**
     * Change it only through setStatus so that talkStatusLive stays in step.
     */
    private var status = TalkerStatus.UNKNOWN
    private var loadState = LoadState.IDLE
    var connectStatus: ConnectStatus = ConnectStatus.DISCONNECT
        private set
    val talkLogic = TalkLogic(lifecycleScope())
    /**
     * Registration order is the order in which every call that goes to all actors reaches them.
     */
    private val actors = mutableListOf<ChannelBuffer<*>>()
    /**
     * Emits one ChatData per single record update, unlike messageListLive, which carries the whole
     * rebuilt list.
     */
    val messageLiveData: LiveData<ChatData<*>> =
            talkLogic.recorder.recordUpdates.map<MessageRecord, ChatData<*>> { ChatData.from(it) }

    init {
        lifecycle.addObserver(this)

        messageListLive.addSource(talkLogic.recorder.recordsLiveData) {
            logger.log("messageDataLiveData  recordLiveData is change=" + it.size)
            refreshMessages()
        }

        // Reads the status field rather than the emitted value; setStatus sets both together, so
        // only TALKING, THINKING and LISTEN cause a rebuild.
        messageListLive.addSource(talkStatusLive) {
            if (status == TalkerStatus.TALKING || status == TalkerStatus.THINKING
                    || status == TalkerStatus.LISTEN) {
                logger.log("messageDataLiveData  talkStatus is change=$it")
                refreshMessages()
            }
        }

        actors.clear()
        optionLive.value = option
        // 连接状态变化时，重新发出当前选项
        optionLive.addSource(connectStatusLive) {
            // Emits nothing if no option is set yet; init assigns one just before adding this
            // source.
            optionLive.value?.let {
                optionLive.value = it
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        logger.log("onStateChanged=$event")

        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // RESUME only acts after a PAUSE, so the first resume after creation does nothing.
                if (paused) {
                    audioManager?.resumePlay()
                    paused = false
                    actors.forEach { it.start() }
                    // Restarts from the state at pause time: any conversation phase goes back
                    // through start and replays the welcome, IDLE stops the actors again, and
                    // UNKNOWN and LOADING wait for load or connect.
                    when (status) {
                        TalkerStatus.UNKNOWN, TalkerStatus.LOADING -> {
                            logger.log("当前状态$status, isConnect=$connectStatus")
                        }
                        TalkerStatus.WELCOME, TalkerStatus.THINKING,
                        TalkerStatus.LISTEN, TalkerStatus.TALKING -> {
                            start()
                        }
                        TalkerStatus.IDLE -> {
                            idle()
                        }
                        else -> {

                        }
                    }

                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                paused = true
                audioManager?.pausePlay()
                actors.forEach {
                    it.pause()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                close()
            }
            else -> {logger.error(event.toString())}
        }
    }

    /**
     * Runs when the welcome finishes. With a live connection the loop enters LISTEN, otherwise it
     * settles in IDLE; in any other status it is ignored.
     */
    override fun onComplete() {
        if (status == TalkerStatus.WELCOME) {
            if (connectStatus.isConnected) {
                listen()
            } else {
                idle()
            }
        }
    }

    /**
     * Replays a stored reply by feeding its content to the audio manager as one complete request
     * under its original reqId, then enters TALKING, so onSpeakEnd returns to LISTEN as it does
     * after a live reply. Only allowed in LISTEN, and only for non-user records with a nonzero
     * reqId.
     */
    override fun playMessage(recordId: String) {
        if (status != TalkerStatus.LISTEN) {
            return
        }
        val info = talkLogic.recorder.records.firstOrNull { it.id == recordId }
        if (info != null && info.reqId != 0L && !info.isUserMsg()) {
            audioManager?.let {
                listenEnabled = false
                it.onStart(info.reqId)
                it.appendText(info.content)
                it.onEnd(info.reqId)
                startTalk(it)
            }
        }
    }

    override fun onListenResult(text: String, error: Boolean) {
        logger.log("onListenResult=$text, error=$error")
        // A result arriving after the status left LISTEN is dropped, for example after typed text
        // already moved it to THINKING.
        if (status != TalkerStatus.LISTEN) {
            logger.log("onListenResult=$text, error=$error, but status=$status")

            return
        }

        if (error) {
            // 出错时重新监听
            listen()
            return
        }

        lifecycleScope().launch {
            talkText(text)
        }

    }

    /**
     * Asks for hints instead of a user utterance. It needs a role config whose role supports tips
     * and only acts in LISTEN.
     */
    override fun finishListening() {
        val personConfig = talkLogic.roleConfig
        if (personConfig == null || !personConfig.role.supportTips) {
            App.instance.showWarningToast("该场景不支持")
            return
        }
        if (status == TalkerStatus.LISTEN) {
            setStatus(TalkerStatus.THINKING)

            talkLogic.tips(object : SimpleRespWriter() {
                override fun onFinish(state: Int) {
                    // Any finish state other than 1 returns to LISTEN; with 1 nothing is done
                    // here.
                    if (state != 1) {
                        listen()
                    }
                }
            })
        }
    }

    /**
     * Speech has begun, so animation actors are now attached to the audio manager; startTalk
     * already attached every other actor.
     */
    override fun onSpeakStart() {
        logger.error("onSpeakStart")

        lifecycleScope().launch {
            actors.forEachActor { actor ->
                if (actor is TalkAnimation) {
                    actor.disconnect(audioManager)
                }
            }
        }
    }

    /**
     * Showing a record that has no translation, or whose last one failed, starts a new translation
     * on the recorder scope. Every other change is pushed straight to recordUpdates.
     */
    override fun setTranslateShown(id: String, shown: Boolean) {
        val record = talkLogic.recorder.records.firstOrNull { it.id == id }
        if (record != null) {
            if (record.showTrans != shown) {
                if (shown && (record.transInfo == null || record.transInfo == "翻译失败.")) {
                    record.showTrans = shown
                    talkLogic.recorder.scope.launch {
                        talkLogic.recorder.changeTranslate(record)
                    }
                } else {
                    record.showTrans = shown
                    talkLogic.recorder.recordUpdates.value = record
                }
            }
        }
    }

    override fun onSpeakError(e: Throwable, s: String) {
        logger.error("onSpeakError=$s", e)

        // A speech failure during TALKING falls back to LISTEN, as a normal end does.
        if (status == TalkerStatus.TALKING) {
            listen()
        }
    }

    override fun onSpeakEnd() {
        if (status == TalkerStatus.TALKING) {
            logger.error("onSpeakEnd")
            listen()
        } else {
            logger.log("onSpeakEnd, something error, status=$status")
        }
    }

    override fun sendText(text: String) {
        // Typed input is only accepted in LISTEN; otherwise the user gets a toast asking them to
        // wait.
        if (status != TalkerStatus.LISTEN) {
            App.instance.showWarningToast("请稍后")
            return
        }
        talkText(text)
    }

    private fun lifecycleScope() = lifecycle.coroutineScope
    /**
     * Cancels pending audio and stops every actor; like the other transitions it is skipped unless
     * canTalk holds.
     */
    private fun idle() {
        if (canTalk().not()) {
            return
        }

        audioManager?.cancelTask()

        logger.error("idle")

        setStatus(TalkerStatus.IDLE)
        actors.forEach {
            it.stop()
        }
    }

    val isBusy: Boolean
        get() = status == TalkerStatus.THINKING || status == TalkerStatus.LOADING || status == TalkerStatus.TALKING

    private fun isReady(): Boolean {
        // Ready means some status has been set and load finished with SUCCESS.
        return status != TalkerStatus.UNKNOWN && loadState == LoadState.SUCCESS
    }

    fun canTalk(): Boolean {
        return (isReady() && paused.not())
    }

    /**
     * Enters LISTEN unless the caller's gate or the listen budget calls for a disconnect.
     */
    private fun listen() {
        if (canTalk().not()) {
            return
        }
        if (!canContinue()) {
            disconnect()
            return
        }

        logger.log("listenTimer=${listenCountdown}")

        // Example: if Timeouts.LISTEN_COUNT were 3, a reset gives 3. The first listen drops it to
        // 2 and listens, the second drops it to 1 and listens, and the third reaches 0 and
        // disconnects. Blank input and recognition errors also call listen and use up this budget.
        listenCountdown--
        if (listenCountdown <= 0) {
            disconnect()
            return
        }

        // Drops any audio still queued before entering LISTEN.
        audioManager?.cancelTask()
        logger.error("listen")

        setStatus(TalkerStatus.LISTEN)
        actors.forEach { it.resume() }
    }


    /**
     * Throws if no actors were added. Returns false when a load is already running or the playlist
     * has no person, and true once every actor has been probed.
     */
    suspend fun load(playlist: TalkerPlaylist):Boolean {
        if (null == executor || executor!!.isShutdown) {
            executor = Executors.newSingleThreadExecutor()
        }
        // Detaches the previous manager's queue from the message list before releasing it, so its
        // progress no longer rebuilds the list.
        audioManager?.let {
            messageListLive.removeSource(it.taskQueue)
            it.release()
        }

        audioManager?.release()

        val manager = AudioManager(executor!!)
        // Voice output counts as available only while some BaseTalker actor is both enabled and
        // active.
        manager.voiceProvider = object : VoiceProvider(playlist.appearance.voice) {
            override fun check(): Boolean {
                return actors.firstOrNull { it is BaseTalker && it.enabled && it.active } != null
            }
        }

        messageListLive.addSource(manager.taskQueue) {
            logger.log("messageDataLiveData  readNodeLiveData is change=" + it.value().toString())
            refreshMessages()
        }
        audioManager = manager

        if (actors.isEmpty()) {
            throw IllegalStateException("statusActorList is empty")
        }
        if (loadState == LoadState.LOADING) {
            return false
        }

        setStatus(TalkerStatus.LOADING)

        talkerData = playlist
        setLoadState(LoadState.LOADING)
        logger.error("开始load")

        val person = playlist.person
        val appearance = playlist.appearance

        if (null == person) {
            setLoadState(LoadState.FAIL)
            return false
        } else {
            talkLogic.setRoleConfig(PersonRole(person, appearance))
        }

        // Every capability starts unsupported but enabled; the probes below set the supported
        // flags, so an option is usable only if some actor backs it.
        option.apply {
            micSupported = false
            micEnabled = true

            videoSupported = false
            videoEnabled = true

            soundSupported = false
            soundEnabled = true
        }
        // Each actor is probed by its type: TalkAnimation loads the appearance, BaseTalker checks
        // readiness, and ListenerHolder is prepared and counts as microphone only for
        // ListenType.MIC.
        actors.forEachActor { actor ->
            if (actor is TalkAnimation) {
                actor.listener = this@Talker
                if (actor.load(lifecycleScope(), playlist.appearance)) {
                    option.videoSupported = true
                }
            } else if (actor is BaseTalker) {
                actor.listener = this@Talker
                if (actor.checkReady(lifecycleScope())) {
                    option.soundSupported = true
                }
            } else if (actor is ListenerHolder) {
                if (actor.prepare(lifecycleScope(), this@Talker) && actor.type == ListenType.MIC) {
                    option.micSupported = true
                }
            }
        }

        // Applies every option type once so the actors start in the state the new option
        // describes.
        TalkerOption.OptionType.values().forEach {
            onOptionChanged(it)
        }

        optionLive.value = option

        setLoadState(LoadState.SUCCESS)
        // Load always ends disconnected; connect has to be called before talking.
        connectStatusLive.value = ConnectStatus.DISCONNECT
        listenCountdown = Timeouts.LISTEN_COUNT
        return true
    }

    /**
     * Shows LOADING for a fixed 1.5 seconds, then reports CONNECTED, refills the listen budget,
     * opens a session with the loaded playlist and starts the welcome.
     */
    fun connect() {
        lifecycleScope().launch {
            connectStatus = ConnectStatus.LOADING
            connectStatusLive.value = connectStatus
            delay(1500L)
            connectStatus = ConnectStatus.CONNECTED
            connectStatusLive.value = connectStatus
            listenCountdown = Timeouts.LISTEN_COUNT
            talkLogic.startSession(talkerData!!)
            start()
        }
    }

    /**
     * Re-runs the ListenerHolder probe from load, which can turn micSupported on, then republishes
     * the option and applies MIC again.
     */
    fun afterRecordPermission() {
        lifecycleScope().launch {
            actors.forEachActor { actor ->
                if (actor is ListenerHolder) {
                    if (actor.prepare(lifecycleScope(), this@Talker) && actor.type == ListenType.MIC) {
                        option.micSupported = true
                        logger.error("call MIC load success")
                    }
                }
            }
            optionLive.value = option
            logger.log("status =$status")
            onOptionChanged(OptionType.MIC)
        }
    }

    private fun onOptionChanged(it: OptionType) {
        // canUse gives the effective on or off value, which is then passed only to the actors that
        // type concerns.
        val isOn = it.canUse(option)
        when (it) {
            OptionType.MIC -> {
                actors.forEach {
                    if (it is ListenerHolder) {
                        it.apply(isOn, status)
                    }
                }
            }
            // 软键盘展示时，要屏蔽麦克风，取消时，取决麦克风状态
            OptionType.SOFT_KEYBOARD -> {
                actors.forEach {
                    if (it is ListenerHolder) {
                        if (isOn) {
                            // 取消麦克风
                            it.apply(false, status)
                        } else {
                            it.apply(OptionType.MIC.canUse(option), status)
                        }
                    }
                }
            }
            OptionType.SOUND -> {
                lifecycleScope().launch {
                    actors.forEachActor {
                        if (it is BaseTalker) {
                            it.changeByOption(isOn, status, audioManager)
                        }
                    }
                }
            }
            OptionType.VIDEO -> {
                actors.forEach {
                    if (it is TalkAnimation)  {
                        it.apply(isOn, status)
                    }
                }
            }
        }
    }


    private fun setLoadState(state: LoadState) {
        loadState = state
        loadStateLive.value = state
    }

    private fun setStatus(tS: TalkerStatus) {
        // Logs and publishes every transition; the talkStatusLive source in init may then rebuild
        // the message list.
        logger.error(tS.toString())
        status = tS
        talkStatusLive.value = status
    }

    // 由会话记录和当前朗读进度重新生成消息列表
    private fun refreshMessages() {
        val isTalking = status == TalkerStatus.TALKING
        // Keeps records with non-blank content, plus those with from == 3 even when blank.
        val dataList = ArrayList<ChatData<*>>(talkLogic.recorder.records
                .filter { it.content.isNotBlank() || it.from == 3 }
                .map { ChatData.from(it) })
        // isLast is true when the record now being read is the final entry or is not in the list.
        val currentIndex = dataList.indexOfFirst { it.reqId != 0L && it.reqId == audioManager?.currentReqId }
        val isLast = currentIndex == -1 || currentIndex == dataList.size - 1
        val manager = audioManager
        // A snapshot of the read queue is taken only while TALKING with a manager present.
        val nodeList = if (isTalking && manager != null) {
            BufferSnapshot(manager.currentReqId, isLast, manager.readQueue.copy())
        } else {
            null
        }
        if (nodeList != null) {
            val index = dataList.indexOfFirst { it.reqId != 0L && it.reqId == nodeList.reqId }
            // An empty snapshot shows a processing placeholder. Otherwise the node list replaces
            // the matching record in place, or is appended when the reply has no record yet.
            val data = if (nodeList.nodes().isEmpty()) {
                ChatData.loading("处理中")
            } else {
                ChatData.nodeList(nodeList)
            }
            if (index == -1) {
                dataList.add(data)
            } else {
                dataList[index] = data
            }
            logger.log("TEST_RECORDER , status=$status, audioData=${nodeList.queue}")
        } else if (dataList.isEmpty()) {
            val greeting = talkLogic.roleConfig?.role?.greeting ?: "Hello, my friend！"
            dataList.add(ChatData.resp(greeting))
        }
        messageListLive.value = dataList
    }

    fun toggleOption(type: OptionType) {
        // Requests in states where canToggle refuses are ignored without a message; a toast
        // appears only when the option itself refuses the toggle.
        if (canToggle(type)) {
            if (type.toggle(option) ) {
                optionLive.value = option
                onOptionChanged(type)
            } else {
                App.instance.showWarningToast("暂时无法调整")
            }

        }
    }

    /**
     * Microphone and keyboard are locked while a reply is pending or playing. Sound and video may
     * change during a reply but not during LOADING. All four need a live connection.
     */
    private fun canToggle(type: OptionType): Boolean {
        return when (type) {
            OptionType.MIC,OptionType.SOFT_KEYBOARD -> {
                status != TalkerStatus.TALKING && status != TalkerStatus.THINKING
                        && status != TalkerStatus.LOADING && connectStatus == ConnectStatus.CONNECTED
            }
            OptionType.SOUND, OptionType.VIDEO ->  {
                status != TalkerStatus.LOADING && connectStatus == ConnectStatus.CONNECTED
            }
        }
    }

    private fun welcome() {
        // Queued audio is cancelled even when canTalk then skips the welcome; otherwise every
        // actor gets a listen call.
        audioManager?.cancelTask()
        if (canTalk().not()) {
            return
        }
        setStatus(TalkerStatus.WELCOME)

        actors.forEach { actor ->
                actor.listen()
        }
    }

    /**
     * Publishes DISCONNECT and then calls idle, which is skipped when canTalk is false, so the
     * status can stay unchanged.
     */
    fun disconnect() {
        connectStatus = ConnectStatus.DISCONNECT
        connectStatusLive.value = connectStatus
        idle()
    }


    /**
     * Used by connect and on resume. Both branches lead to welcome, so the conversation always
     * restarts through WELCOME.
     */
    private fun start() {
        if (canTalk().not()) {
            return
        }
        logger.error("start")

        if (option.isWelcome) {
            logger.error("welcome")
            welcome()
        } else {
            logger.error("talk")
            welcome()
        }
    }

    //  交互开始
    private fun startTalk(audioManager: AudioManager) : Boolean {
        // Each reply refills the listen budget. Non-animation actors are attached to the audio
        // manager here, and animation actors only once onSpeakStart fires.
        setStatus(TalkerStatus.TALKING)

        listenCountdown = Timeouts.LISTEN_COUNT
        actors.forEach { actor ->
                if (actor !is TalkAnimation) {
                    actor.disconnect(audioManager)
                }
        }
        return true
    }

    private fun talkText(text: String) {
        setStatus(TalkerStatus.THINKING)

        if (canTalk().not()) {
            return
        }

        // Blank text skips processing and returns to LISTEN, which uses one listen from the
        // budget.
        if (text.isBlank()) {
            listen()
            return
        }
        // Every actor receives the user's text before the reply is requested.
        actors.forEach { it.appendText(text) }
        logger.log("$status, thinking--> msg=$text")

        if (text.trim().isBlank()) {
            listen()
            logger.error("talk=> msg is blank")
            return
        }

        if (null == audioManager) {
            listen()
            logger.error("talk=>talkble valid = false")
            return
        }
        // startTalk switches to TALKING straight after process is handed the manager, before any
        // audio has arrived.
        talkLogic.process(text, audioManager!!)
        startTalk(audioManager!!)
    }

    /**
     * Returns this so calls can be chained; actors must be added before load.
     */
    fun addActor(actor: ChannelBuffer<*>): Talker {
        actors.add(actor)
        return this
    }

    /**
     * Releases the audio and the executor first, then pending logic work and any open session,
     * then the actors, and last the lifecycle observer.
     */
    override fun close() {
        audioManager?.let {
            it.release()
        }
        executor?.shutdown()
        executor = null

        talkLogic.cancel()
        talkLogic.recorder.currentSession?.let { talkLogic.recorder.finishSession(it) }

        actors.forEach { actor -> actor.close() }

        lifecycle.removeObserver(this)
    }

}
