/*
 * Runs a chat-style translation screen where typed text or held-to-talk speech goes to
 * TranslateVm, and that model's questions, results, micState and micLevel streams drive the
 * message list, the recognition panel and the recording overlay. initData wires the views and
 * observers once. The callback from getCb starts listening on press and stops it on release,
 * sharing isRecording and recordStartTime between the two. Before listening starts, checkValid
 * requires login, VIP for the AI engine and no unfinished translation. changeEngine stores the
 * chosen engine in App.app.settings, and later translate calls read it from there.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivaza.base.bean.Rest
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.SpanBuilder
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.hasPermission
import com.brivaza.base.utils.showErrorToast
import com.brivaza.base.utils.showSuccessToast
import com.brivaza.base.utils.spToPx
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.deviceid.DeviceManager
import com.evrato.talkmaster.en.databinding.FragmentTranslateBinding
import com.evrato.talkmaster.en.model.TranslateType
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import com.evrato.talkmaster.en.ui.activity.VipActivity
import com.evrato.talkmaster.en.ui.adapters.TransAdapter
import com.evrato.talkmaster.en.ui.dialog.TranslateEngine
import com.evrato.talkmaster.en.utils.PermissionXUtils
import com.evrato.talkmaster.en.vms.TranslateVm
import unnamed.CharCountWatcher
import unnamed.DispatchRunnable2
import unnamed.EnginePopup
import unnamed.Logger4
import unnamed.LongPressTouchListener
import unnamed.ScrollRunnable
import unnamed.SpaceItemDecoration
import unnamed.TransModel
import unnamed.TranslateClickListener
import unnamed.ViewBindingFragment

class TranslateFragment : ViewBindingFragment<FragmentTranslateBinding>(false) {
    private val logger = Logger4.create("TranslateFragment", false)
    /**
     * Created lazily because requireContext only works once the fragment is attached; the same
     * instance serves the list and the visibility check in the questions observer.
     */
    private val linearLayoutManager:LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    private val aliLoginVm:AliLogin by viewModels()
    private val translateVm: TranslateVm by viewModels()
    /**
     * Read-only public access to the private view model for code outside this class.
     */
    val transVm: TranslateVm get() = translateVm

    private val transAdapter: TransAdapter by lazy {
        TransAdapter(requireContext()).apply {
            // Tapping a message translates it again: the reply whose referId equals the tapped id
            // is removed first, then the tapped message, then its text is resubmitted, with true
            // passed whenever the stored engine is not ENGINE_DEFAULT.
            onItemClick = {

                items.firstOrNull { t->t.referId==it.id }?.let {second->
                    removeItem(second)
                }
                removeItem(it)

                translateVm.translate(it.info.orEmpty(),
                    !(App.app.settings.getTranslateEngine()==TranslateEngine.ENGINE_DEFAULT))

            }
            // A failed item's retry opens the engine picker instead of resubmitting.
            onRetry = {
                changeEngine()
            }

        }
    }

    override fun initData() {
        val engine = App.app.settings.getTranslateEngine()
        binding.tvTransEngine.text = engine.engineName

        binding.rlTitlebar.post(DispatchRunnable2(this))
        // Any translate type other than ZH2EN shows the reversed pair of labels.
        if (App.app.settings.getTranslateType() == TranslateType.ZH2EN){
            binding.tvSrc.text = "中"
            binding.tvTarget.text = "英"
        }else{
            binding.tvSrc.text = "英"
            binding.tvTarget.text = "中"

        }
        // With no item animator, the frequent change notifications during translation redraw rows
        // in place.
        binding.rvMsg.itemAnimator = null
        binding.rvMsg.layoutManager = linearLayoutManager
        binding.rvMsg.adapter=transAdapter
        binding.rvMsg.addItemDecoration(SpaceItemDecoration(25.dpToPx(), 1))
        // Seeds a greeting with id 1 and state 0, so checkValid accepts the first real message.
        transAdapter.items.add(
            TransModel(
            1,
            info = "你好，我可以帮你把中文翻译成英文，快来向我发送消息吧！",
            state = 0,
            referId = "",
        ))
        transAdapter.notifyItemInserted(transAdapter.items.size-1)

        // Upserts by id: an unknown id is appended, and a known one is refreshed;
        // notifyDataSetChanged then rebinds every row in both cases.
        translateVm.questions.observe(viewLifecycleOwner) {
            transAdapter.apply {
                val index = items.indexOfFirst { t ->
                    t.id==it.id
                }
                if (index == -1) {
                    items.add(it)
                    notifyItemInserted(items.size-1)
                }else{
                    notifyItemChanged(items.indexOf(it))
                }
                notifyDataSetChanged()
                // If the last row is already the last visible one (5 items, last visible 4), only
                // a mode-0 ScrollRunnable is posted. Otherwise the list jumps to the end first and
                // posts mode 1 with the old visible position.
                val itemCount1 = itemCount - 1
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                if (itemCount1 == lastVisibleItemPosition) {
                    binding.rvMsg.post(ScrollRunnable(this@TranslateFragment,lastVisibleItemPosition,0))
                }else{
                    binding.rvMsg.scrollToPosition(itemCount1)
                    binding.rvMsg.post(
                        ScrollRunnable(
                            this@TranslateFragment,
                        lastVisibleItemPosition,1))
                }
            }
        }

        // Failures, including the cancel message set in getCb, appear as a toast, while the panel
        // is still made visible.
        translateVm.results.observe(viewLifecycleOwner) {
            binding.groupResult.visibility = View.VISIBLE
            if (it.isSuccess) {
                binding.etRecognize.setText(it.value!!)
            }else{
                requireContext().showSuccessToast(it.msg)
            }
        }
        // Only the idle, listen and result states change views; any other state leaves the overlay
        // as it is.
        translateVm.micState.observe(viewLifecycleOwner) {
            if (it == TranslateVm.TransMicState.idle) {
                binding.clAudioInput.visibility = View.GONE
            }else if (it== TranslateVm.TransMicState.listen){
                binding.clAudioInput.visibility = View.VISIBLE
                binding.groupResult.visibility = View.GONE
                binding.tvCancelTips.visibility = View.VISIBLE

                binding.recordView.visibility = View.VISIBLE
            }else if (it == TranslateVm.TransMicState.result){
                binding.groupResult.visibility = View.VISIBLE
                binding.tvCancelTips.visibility = View.GONE

                binding.recordView.visibility = View.GONE

            }
        }
        translateVm.micLevel.observe(viewLifecycleOwner) {
            logger.info("音量：$it")
            // The level is scaled by 30 before drawing, so a level of 90 becomes index 3.0.
            binding.recordView.setIndex(it/30.0)
        }
        // maxInputLength is declared lower down but set at construction, so it is 300 here.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxInputLength))
        binding.etInput.addTextChangedListener(CharCountWatcher(this))
        binding.btSend.setOnClickListener(TranslateClickListener(this,0))
        // The small audio area and the large mic image share one press-and-release callback, so
        // either can start or stop a recording.
        binding.rlInputAudio.setOnTouchListener(LongPressTouchListener(getCb(), binding.rlInputAudio))
        binding.imgAudioBig.setOnTouchListener(LongPressTouchListener(getCb(), binding.imgAudioBig))
        binding.imgInputType.setOnClickListener(TranslateClickListener(this,1))
        binding.imgAudioCancel.setOnClickListener(TranslateClickListener(this,2))
        binding.imgAudioConfirm.setOnClickListener(TranslateClickListener(this,3))


        binding.llTransEngine.setOnClickListener(TranslateClickListener(this,4))
        binding.llToggle.setOnClickListener(TranslateClickListener(this,5))
    }

    // Pressing starts speech recognition; releasing stops it, cancelling on a short press or an upward slide
    private fun getCb(): (Boolean, PointF) -> Unit = { intercepted, pointer ->
        if (intercepted) {
            // The AI engine also requires VIP; a failed check has already shown its toast or login
            // or VIP screen.
            if (checkValid(App.app.settings.getTranslateEngine() == TranslateEngine.ENGINE_AI)) {
                // Without the permission, a top-aligned explanation dialog is shown and the
                // permission is requested. Both outcomes dismiss the dialog, and one also shows a
                // hint to long-press again, so this press never starts a recording.
                if (!requireActivity().hasPermission(RECORD_AUDIO)) {
                    val speechRecognize = {
                        requireContext().showSuccessToast("长按按钮开始说话")
                    }
                    val builder = SpanBuilder()
                    builder.appendColor("录音权限说明", Color.BLACK, 14.spToPx().toInt(), 1)
                    builder.append("\n")
                    builder.append("用于在口语训练中， 录制您讲话内容。")
                    val message = builder.build()
                    val dialog = ConfirmDialog().apply {
                        dialogParams.gravity = Gravity.TOP
                        this.message = message
                        setMiddleButton(visible = false)
                        setRightButton(visible = false)
                    }
                    dialog.showDialog(childFragmentManager, "dialog_confirm")
                    PermissionXUtils.requestPermission(
                        requireActivity(), RECORD_AUDIO,
                        {
                            dialog.safeDismiss()
                        },
                        {
                            speechRecognize.invoke()
                            dialog.safeDismiss()
                        }
                    )
                } else {
                    isRecording = true
                    // The press time is stored so that the release branch can detect a short
                    // press.
                    recordStartTime = System.currentTimeMillis()
                    binding.etRecognize.setText("")

                    requireContext().apply {
                        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (vibrator.hasVibrator()) { //判断手机硬件是否有振动器
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Vibrates for 50 ms at amplitude 127, since 255 × 0.5 = 127.5 is
                                // truncated by toInt.
                                vibrator.vibrate(
                                    VibrationEffect.createOneShot(
                                        50,
                                        (255 * 0.5f).toInt()
                                    )
                                )
                            } else {
                                vibrator.vibrate(50)
                            }
                        }
                    }


                    translateVm.apply {
                        // emitResults is set true before listening starts and is cleared only on
                        // cancel. The recognition language follows the same ZH2EN check as the
                        // labels.
                        emitResults = true
                        setMicState(TranslateVm.TransMicState.listen)
                        audioReading.startListen(
                            language = if (App.app.settings.getTranslateType() == TranslateType.ZH2EN) "zh_cn" else "en_us"
                        )
                    }
                }
            }
        }else{
            // Acts only if the press actually started recording. A 300 ms hold cancels, as does an
            // 800 ms hold released with y = -150. An 800 ms hold released at y = 20 stops
            // listening without cancelling and leaves the mic state to the view model.
            if (isRecording){
                isRecording = false
                var canceled = System.currentTimeMillis()-recordStartTime<500||pointer.y < -100
                translateVm.apply {
                    audioReading.stopListen()
                    if(canceled) {
                        emitResults = false
                        results.setValue(Rest.error(msg = "已取消语音识别"))
                        setMicState(TranslateVm.TransMicState.idle)
                    }
                }

            }

        }
    }

    /**
     * Login is checked before the selected engine is looked at. ENGINE_DEFAULT is saved for any
     * logged-in user, and other engines are saved only for VIP users; otherwise the VIP screen
     * opens and nothing is saved.
     */
    fun changeEngine() {
        EnginePopup(requireContext()).apply {
            onSelect = {
                if (!UserManager.instance.isLoggedIn()){
                    requireContext().showErrorToast("当前未登录，请登录后再来试试吧！")
                    DeviceManager.instance.loadDevice(requireActivity()) {
                        aliLoginVm.startOneKeyLogin(requireActivity() as BaseActivity)
                    }
                }else if(it == TranslateEngine.ENGINE_DEFAULT){
                    App.app.settings.setTranslateEngine( it)
                    binding.tvTransEngine.text = it.engineName
                }else{
                    if(!UserManager.instance.isVip()){
                        VipActivity.startActivity(requireContext(),false)
                        requireContext().showErrorToast("当前功能为会员专属功能，请前往会员中心开通会员！")
                    }else{
                        App.app.settings.setTranslateEngine(it)
                        binding.tvTransEngine.text = it.engineName
                    }
                }
            }
            // The negative x offset aligns the popup's right edge with the anchor's: a 300 px
            // popup over a 100 px anchor shifts by -200.
            showAsDropDown(binding.llTransEngine, -(width - binding.llTransEngine.width), 0)
        }
    }


    /**
     * Checks run in order: login first, then VIP only when isAI is true, then the last message's
     * state. An empty list passes the final check.
     */
    fun checkValid(isAI: Boolean): Boolean {
        if (!UserManager.instance.isLoggedIn()){
            requireContext().showErrorToast("当前未登录，请登录后再来试试吧！")
            DeviceManager.instance.loadDevice(requireActivity()) {
                aliLoginVm.startOneKeyLogin(requireActivity() as BaseActivity)
            }
            return false
        }else if(isAI&&!UserManager.instance.isVip()){
            VipActivity.startActivity(requireContext(),false)
            requireContext().showErrorToast("当前功能为会员专属功能，请前往会员中心开通会员！")
            return false
        }

        val items = transAdapter.items
        if (items.isNotEmpty()){
            val item = items.last()
            // Only states 0 and 1 count as finished; any other value on the last item blocks a new
            // request.
            if(item.state!= 0&&item.state!=1){
                requireContext().showErrorToast("当前消息正在翻译中...")
                return false
            }
        }
        return true
    }

    companion object{
        const val DEFAULT_INDEX = 0

    }
    val maxInputLength = 300
    /**
     * These are written by the press branch of getCb and read by its release branch; the initial
     * timestamp is replaced on every recording press.
     */
    var isRecording = false
    var recordStartTime = System.currentTimeMillis()
}
