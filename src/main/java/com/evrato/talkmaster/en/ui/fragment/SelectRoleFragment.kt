package com.evrato.talkmaster.en.ui.fragment

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.utils.dpToPx
import com.evrato.talkmaster.en.databinding.FmSelectRoleBinding
import com.evrato.talkmaster.en.model.talk.TalkerAppearance
import com.evrato.talkmaster.en.vms.TalkVm
import com.evrato.talkmaster.en.vms.TalkerCategory
import com.brivaza.base.ui.base.BaseDialog
import unnamed.BinderAdapter
import unnamed.SpaceItemDecoration
import unnamed.ViewBindingFragment

/**
 * 身份选择 Fragment
 *
 * 根据 arguments 中传入的分类索引（CATEGORY_INDEX）筛选出对应类别的 TalkerAppearance，
 * 并以两列网格布局显示在 RecyclerView 中。
 * 用户点击后会回调 talkVm 进行选择，并关闭父级弹窗。
 *
 * 功能特点：
 * - 使用 ViewModel 共享数据（TalkVm）获取身份列表和已选状态
 * - 通过 BinderAdapter 管理 TalkerAppearance 数据，支持动态更新
 * - 网格布局两列，添加间距装饰
 * - 存在父 Fragment（BaseDialog2）时关闭对话框
 */
class SelectRoleFragment : ViewBindingFragment<FmSelectRoleBinding>() {

    /** 通过 activityViewModels 共享的 TalkVm 实例，与宿主 Activity 共享 */
    private val talkVm: TalkVm by activityViewModels()

    /** 身份卡片项绑定器，负责单个身份卡片的视图绑定与选中状态处理 */
    private val roleBinder: SelectTalkerBinder by lazy { SelectTalkerBinder() }

    /**
     * 延迟初始化的适配器，用于展示 TalkerAppearance 列表。
     * 配置了项点击事件（回调 TalkVm 选择并关闭弹窗）。
     * 实际数据由 initView 中的 LiveData 观察动态赋值。
     */
    private val selectRoleAdapter: BinderAdapter<TalkerAppearance> by lazy {
        // All cards share roleBinder, so the selection stored on it applies to every item in the
        // list.
        BinderAdapter<TalkerAppearance>(binder = roleBinder).apply {
            // Selects the tapped appearance, then closes the parent dialog; with no parent
            // fragment only the selection is made.
            this.onItemClickListener = { _, _, profile ->
                talkVm.selectByAppearance(profile)
                (parentFragment as BaseDialog<*>?)?.dismiss()
            }
        }
    }

    /**
     * 初始化视图与数据。
     * 配置 RecyclerView 的布局管理器（2列网格）、间距装饰、适配器；
     * 若存在 arguments，则从中获取分类索引 CATEGORY_INDEX，
     * 监听 TalkVm 的 LiveData 以筛选出对应分类的 TalkerAppearance 列表显示；
     * 监听当前已选项，标记选中状态并通知适配器更新。
     */
    override fun initView() {
        val rv = binding.recyclerView

        // 关闭默认的项更新动画
        rv.itemAnimator = null
        // Tells the list that its own size stays the same when the adapter contents change.
        rv.setHasFixedSize(true)

        // 使用 2 列网格管理器展示身份卡片
        rv.layoutManager = GridLayoutManager(rv.context, 2)
        rv.adapter = selectRoleAdapter
        // 网格布局添加垂直与水平间距
        rv.addItemDecoration(SpaceItemDecoration(dpToPx(10), RecyclerView.VERTICAL))
        // Two decorations, one per axis, each adding 10dp between the cards of the two-column
        // grid.
        rv.addItemDecoration(SpaceItemDecoration(dpToPx(10), RecyclerView.HORIZONTAL))

        // 没有 arguments 时不加载数据
        val args = arguments ?: return
        // 获取传入的分类索引，决定显示哪一类的身份
        val categoryIndex = args.getInt(ARG_CATEGORY_INDEX)
        // data 提取
        talkVm.talkListLive.observe(viewLifecycleOwner) { dataList ->
            // 筛选出属于当前分类的项，取其 appearance 作为显示数据
            selectRoleAdapter.setData(TalkerCategory.values()[categoryIndex].let { tc ->
                dataList.filter { tc.isCategory(it.appearance) }
                    .map { it.appearance }
            })
        }

        // selected 标记
        talkVm.selectedTalkLive.observe(viewLifecycleOwner) { selected ->
            roleBinder.selectedAppearance = selected.appearance
            // The selected state lives in the binder, not in the items, so every visible card must
            // rebind; with the item animator off this redraws without a change animation.
            selectRoleAdapter.notifyDataSetChanged()
        }
    }

    /**
     * getInt returns 0 for a missing key, so arguments without the index show the first
     * TalkerCategory, matching CATEGORY_DEFAULT.
     */
    companion object {
        /** arguments 中分类索引的键 */
        const val ARG_CATEGORY_INDEX = "CATEGORY_INDEX"
        /** 默认分类索引 */
        const val CATEGORY_DEFAULT = 0
    }
}
