/*
 * Builds the home screen from three view models: a category tab pager, an auto-looping image
 * banner, and a preview of the selected talker with its idle video, avatar and labels. initData
 * registers the LiveData observers, then starts the loads. Category results create one
 * ScenarioFragment per category and link them to the tabs. Scroll-list results feed the banner.
 * The activity-scoped selectedTalkLive drives the video and texts. onPause pauses the video and
 * sets pendingResume, so the next onResume selects the stored talker and role again.
 */
package com.evrato.talkmaster.en.ui.fragment.home

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.brivaza.base.utils.showSuccessToast
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.R
import com.evrato.talkmaster.en.databinding.FragmentHomeBinding
import com.evrato.talkmaster.en.model.scene.SceneSession
import com.evrato.talkmaster.en.model.talk.impl.VideoAnimation
import com.evrato.talkmaster.en.moudle.ali.AliLogin
import com.evrato.talkmaster.en.vms.SceneListVm
import com.evrato.talkmaster.en.vms.TalkVm
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.transformer.AlphaPageTransformer
import unnamed.AppBarOffsetListener
import unnamed.AppContextHolder
import unnamed.ClickHandler
import unnamed.DispatchRunnable2
import unnamed.FileHelper
import unnamed.FragmentListAdapter2
import unnamed.MultiClickListener
import unnamed.ScreenUtils
import unnamed.TabConfigStrategy
import unnamed.Logger4
import unnamed.UriWithTimes
import unnamed.ViewBindingFragment
import unnamed.isEmptyMsg
import unnamed.putArg

/**
 * @desc: 主页
 */
class HomeFragment : ViewBindingFragment<FragmentHomeBinding>(false) {

    private val sceneListVm by viewModels<SceneListVm>()
    private val aliLoginVm by viewModels<AliLogin>()
    /**
     * Scoped to the activity, so the selected talker is shared beyond this fragment. The other two
     * view models live only as long as the fragment.
     */
    private val talkVm by activityViewModels<TalkVm>()

    init {
        Logger4.setTagEnabled("HomeFragment", false)
    }

    override fun onDestroyView() {
        binding.video.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        AppContextHolder.listenerHolder?.fragmentListener?.onFragmentShown(this)
        binding.video.onVideoPause()
        // The first onResume after creation skips the restore because the flag starts false. Only
        // a resume that follows a pause reselects.
        pendingResume=true
    }
    private var pendingResume=false
    override fun onResume() {
        super.onResume()
        if(pendingResume){
            pendingResume=false
            val talkVm=talkVm
            talkVm.talkList?.apply {
                if(isNotEmpty()){
                    // restore the last selected talker and its role
                    val lastId=talkVm.localSp.keyCall("key_last_select_id", -1L)
                    val first=this.find{
                        it.appearance.id==lastId
                    }?:first()
                    // The role key is built from the talker id, so talker 8 reads "8_role". It
                    // defaults to 0 when absent.
                    val rId=talkVm.localSp.keyCall("${first.appearance.id}_role", 0L)
                    // indexOfFirst yields -1 when no item has the stored role id. That -1 is what
                    // select receives.
                    first.index=first.items.indexOfFirst{it.id==rId}
                    talkVm.select(first)
                }
            }
        }
    }

    override fun initData() {
        binding.toolbar.setPadding(0, ScreenUtils.getStatusBarHeight(requireContext()), 0, 0)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        binding.toolbar.post(DispatchRunnable2(this))
        sceneListVm.getCategory(1)
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and restarts
        // with a new view.
        sceneListVm.categoryLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                val categorys = it.value
                if (!categorys.isNullOrEmpty()) {
                    // One page per category, in list order. The argument key "categort_id" must
                    // match the key ScenarioFragment reads, spelled the same way.
                    val fragments = categorys.map {
                        ScenarioFragment().apply {
                            putArg("categort_id", it.id)
                        }
                    }            // 使用 TabLayout 作为 ViewPager2 的标签布局
                    binding.viewPager.adapter = FragmentListAdapter2(fragments, childFragmentManager, lifecycle)
                    binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                    // The two true flags ask the mediator to rebuild tabs on adapter changes and
                    // to scroll smoothly on tab clicks. TabConfigStrategy receives the category
                    // list for configuring each tab.
                    TabLayoutMediator(
                        binding.tabLayout,
                        binding.viewPager,
                        true,
                        true,
                        TabConfigStrategy(this, categorys)
                    ).attach()
                    with(binding.tabLayout) {
                        // Selects the first tab after attach, since DEFAULT_INDEX is 0.
                        selectTab(getTabAt(DEFAULT_INDEX), true)
                    }
                } else {
                    // A successful but empty or null category list is reported with a fixed
                    // message, and no pager is built.
                    requireContext().showSuccessToast("情景分类数据异常")
                }
            } else {
                requireContext().showSuccessToast(it.msg)
            }
        }
        sceneListVm.getScrollList()
        sceneListVm.scrollListLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                val categorys = it.value
                if (!categorys.isNullOrEmpty()) {
                    with(binding.banner) {
                        /** 7.设置 幻灯片的切换时间   间隔*/
                        val pf=AlphaPageTransformer(0.1F)
                        setPageTransformer(pf)
                        // The banner switches slides every 3000 ms.
                        val time = 3000L
                        setLoopTime(time)
                        /** 8. 步骤 setAdapter  banner.setAdapter(adapter)*/
                        setAdapter(object : BannerImageAdapter<SceneSession>(categorys) {
                            override fun onBindView(
                                holder: BannerImageHolder?,
                                data: SceneSession?,
                                position: Int,
                                size: Int,
                            ) {
                                // The banner adapter may pass nulls. Such items are left unbound.
                                if (null == data || null == holder)
                                    return
                                val v = holder.itemView
                                Glide.with(v)
                                    .load(if (data.name == "每日一句") {
                                        R.drawable.banner_phrase
                                    } else {
                                        R.drawable.banner_read
                                    })
                                    .into(holder.imageView)
                                // Each slide's click handler receives the fragment and that
                                // slide's session.
                                v.setOnClickListener(MultiClickListener( this@HomeFragment, data))
                            }

                        })
                    }
                }else{
                    // For an empty success result, a toast appears only when isEmptyMsg reports a
                    // message. Otherwise the banner is silently left unchanged.
                    if(!it.msg.isEmptyMsg()){
                        requireContext().showSuccessToast(it.msg)
                    }
                }
            }else{
                if(!it.msg.isEmptyMsg()){
                    requireContext().showSuccessToast(it.msg)
                }
            }
        }
        talkVm.selectedTalkLive.observe(viewLifecycleOwner){
            // A null selection changes nothing, so the previous video and labels stay.
            it?.let {
              // The idle animation is resolved against a file named by the talker id in hex, so id
              // 255 uses "ff".
              val idleUri=  VideoAnimation.resolveUri(it.appearance.animationIdle,
                    FileHelper.getFile(App.context,  java.lang.Long.toHexString(it.appearance.id)))
                // When no URI resolves, playback is not started or changed.
                idleUri?.apply {
                    binding.video.startPlay(UriWithTimes(this, -1).uri.toString(), -1, null)
                }
                // Line breaks are removed from the current item's title. "切换" is shown when there
                // is no current item or title.
                binding.tvChangeLogic.text=it.currentItem?.title?.replace("\n","")?:"切换"
                binding.tvCall.text="Call ${it.appearance.name}"
                Glide.with(binding.imgAvatar)
                    .load(it.appearance.avatar)
                    .placeholder( R.drawable.ic_circle_logo)
                    .error( R.drawable.ic_circle_logo)
                    .circleCrop()
                    .into(binding.imgAvatar)
            }
        }
        talkVm.loadAll(false)
        GSYVideoType.setShowType(4)
        with(binding){
            // The second argument, 0 to 3, tells ClickHandler which of the four views was tapped.
            tvRoleChange.setOnClickListener(ClickHandler(this@HomeFragment,0))
            tvCall.setOnClickListener(ClickHandler(this@HomeFragment,1))
            llChangeLogic.setOnClickListener(ClickHandler(this@HomeFragment,2))
            imgAvatar.setOnClickListener(ClickHandler(this@HomeFragment,3))
        }
    }



    companion object {
        const val DEFAULT_INDEX = 0
    }

}
