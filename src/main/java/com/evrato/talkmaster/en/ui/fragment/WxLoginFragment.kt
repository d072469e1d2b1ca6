package com.evrato.talkmaster.en.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.utils.showErrorToast
import unnamed.LoginViewModel
import unnamed.ViewBindingFragment

/**
 * 微信登录 Fragment，承载微信授权登录流程。
 *
 * 设计思路：
 * - 使用 EmptyBinding（无实质布局），本 Fragment 只负责发起登录并处理加载状态与登录结果
 * - 使用 ViewModel 持有登录状态（LoginViewModel）
 * - [firstResume] 标志用于跳过首次 onResume
 *
 * 用法：
 * ```kotlin
 * WxLoginFragment.show(activity.supportFragmentManager)
 * ```
 */
class WxLoginFragment : ViewBindingFragment<EmptyBinding>() {

    companion object {
        /**
         * 显示微信登录 Fragment。
         *
         * 以 tag "login_wx" 添加该 Fragment 并提交事务。
         *
         * @param manager FragmentManager，通常由 Activity 传入
         */
        fun show(manager: FragmentManager) {
            // Added with no container, so it places no visible view; the tag "login_wx" lets it be
            // found later. commit is applied asynchronously.
            manager.beginTransaction()
                .add(WxLoginFragment(), "login_wx")
                .commit()
        }
    }

    /**
     * 获取 LoginViewModel（通过 viewModels 委托，作用域为本 Fragment）。
     * 持有 loadingLive、resultLive、isLoginStarted 等登录流程状态。
     */
    private val loginVm by viewModels<LoginViewModel>()

    /** 首次 onResume 标志 */
    private var firstResume = true

    /**
     * Fragment 恢复回调：
     *
     * - 首次 resume 时仅将标志置为 false
     * - 非首次 resume 且登录流程未开始时，调用 showSelf()
     */
    override fun onResume() {
        super.onResume()
        // The first resume follows creation, when initView starts login; only a later resume, such
        // as returning from the authorization screen, checks whether login ever started.
        if (firstResume) {
            // 标记：已经发生过一次 resume
            firstResume = false
        } else if (!loginVm.isLoginStarted) {
            showSelf()
        }
    }

    /**
     * 初始化登录流程与监听：
     * - 监听 loadingLive 显示/隐藏加载弹窗
     * - 监听 resultLive 处理登录结果（失败时提示，然后调用 showSelf()）
     * - 调用 loginVm.login() 发起微信授权请求
     */
    override fun initView() {
        // Observed with viewLifecycleOwner so these observers are removed together with the view.
        loginVm.loadingLive.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingDialog.show(this)
            } else {
                loadingDialog.dismiss()
            }
        }

        loginVm.resultLive.observe(viewLifecycleOwner) { rest ->
            if (!rest.isSuccess) {
                requireContext().showErrorToast(rest.msg)
            }
            // Runs after success as well as after failure.
            showSelf()
        }

        loginVm.login(requireActivity() as AppCompatActivity)
    }
}
