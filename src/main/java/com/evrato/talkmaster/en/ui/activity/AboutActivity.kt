/*
 * Builds an about screen. It inflates one clickable row per menu entry, fills in the app name,
 * version, channel and developer text, and runs an update check when asked. The check runs in the
 * view model's coroutine scope and posts a Rest result to appUpdateLiveData. The observer
 * registered in initViews turns that result into an update dialog or a toast. Channel values are
 * read from manifest meta-data once and cached in static TextConstants fields, so later reads
 * return the cached text.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.openActivity
import com.brivaza.base.utils.setMultiClickListener
import com.brivaza.base.utils.showSuccessToast
import com.nirvana.tools.core.AppUtils
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.core.data.AppUpdateInfo
import com.evrato.talkmaster.en.core.ui.UpdateDialog
import com.evrato.talkmaster.en.databinding.ActivityAboutBinding
import com.evrato.talkmaster.en.databinding.ItemAboutBinding
import com.evrato.talkmaster.en.moudle.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiUrls
import unnamed.AppContextHolder
import unnamed.AppInfoUtils
import unnamed.LoadStateViewModel
import unnamed.CoroutineDispatchers
import unnamed.TextConstants
import unnamed.WindowStyle
import unnamed.isEmptyText as isEmpty
import java.util.concurrent.TimeUnit

class AboutActivity : VBActivity<ActivityAboutBinding>() {


    /**
     * viewModels scopes AboutVm to this activity, so appUpdateLiveData outlives configuration
     * changes.
     */
    val viewModel by viewModels<AboutVm>()


    override fun getBarConfig(): WindowStyle {
        return WindowStyle.TRANS_LIGHT_NO_PADDING
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("关于我们")


        val userAgreement = ApiUrls.instance.getUserAgreementUrl(AppContextHolder.getContext())
        val privacy = ApiUrls.instance.getPrivacyUrl(AppContextHolder.getContext())


        this.addMenuItem("用户协议") {
            WebViewActivity.startByString(this, userAgreement)
        }

        this.addMenuItem("隐私协议") {

            WebViewActivity.startByString(this, privacy)
        }

        val teenagerPrivacy = "https://app.example/static/teenager.html"
        this.addMenuItem("儿童/青少年个人信息保护规则") {

            WebViewActivity.startByString(this, teenagerPrivacy)
        }


        // The redeem-code row is added only if a user is logged in when the views are built;
        // logging in later does not add it until initViews runs again.
        if (UserManager.instance.isLoggedIn()) {
            this.addMenuItem("兑换码激活") { openActivity(this, RedeemCodeActivity::class.java) }
        }


        this.addMenuItem("检测新版本") {

            viewModel.viewModelScope.launch {
                viewModel.showLoading()
                // The request starts only after a fixed two-second wait with loading shown, so the
                // loading state lasts at least that long.
                delay(TimeUnit.SECONDS.toMillis(2))
                // checkForUpdate runs on the default dispatcher. Execution then resumes in
                // viewModelScope, so the LiveData value below is set there.
                val appUpdateInfo = withContext(CoroutineDispatchers.defaultDispatcher) {
                    AppConfig.instance.checkForUpdate(true)
                }
                viewModel.updateState()
                // A null result becomes a failed Rest, which the observer reports with the
                // request-failure toast.
                if (appUpdateInfo == null) {
                    viewModel.appUpdateLiveData.value = Rest.failWithMessage(
                        message = "更新失败"
                    )

                } else {
                    viewModel.appUpdateLiveData.value = Rest.success(appUpdateInfo)
                }
            }
        }


        viewModel.attach(this)
        viewModel.appUpdateLiveData.observe(this) { rest ->

            val info = rest.value

            // A failed Rest and a successful Rest with a null value both reach the failure toast.
            if (rest.isSuccess && info != null) {

                val needUpdate = info.needUpdate(this, false)
                if (needUpdate) {
                    UpdateDialog.newInstance(info).show(supportFragmentManager, "updateDialog")
                } else {
                    showSuccessToast("已经是最新版本了")
                }

            } else {

                showSuccessToast("版本更新请求失败， 请重试")
            }
        }


        binding.tvAppName.text = AppUtils.getAppName(this).toString()


        binding.tvCurrentVersion.text = "当前版本号：" + "V" + AppUtils.getVersionName(this)

        // getFirst runs before getSecond here, so FIRST_TEXT is usually cached before getSecond's
        // fallback reads it.
        binding.tvChannel.text = "渠道：" + getFirst() + "\n" + "P_CHANNEL:" + getSecond()

        binding.tvDeveloper.text = "示例软件有限公司" + "\n" + "粤ICP备00000000号-1"
        // 连续点击5次显示渠道信息
        binding.tvDeveloper.setMultiClickListener(5) {
            binding.tvChannel.visibility = View.VISIBLE
        }
    }

    /**
     * Rows are appended to llContainer in call order. inflate takes layout params from the
     * container without attaching the row, and addView attaches it.
     */
    fun addMenuItem(title: String, onClick: () -> Unit) {


        val binding =
            ItemAboutBinding.inflate(layoutInflater, binding.llContainer, false)


        binding.textView.text = title
        binding.root.setOnClickListener {
            onClick()
        }
        this.binding.llContainer.addView(binding.root)
    }


    /**
     * If the cache is empty, it reads the "channel" meta-data and falls back to "test" when
     * isEmpty reports it empty. Example: with no channel entry, it caches and returns "test".
     */
    private fun getFirst(): String {
        TextConstants.FIRST_TEXT?.let {
            return it
        }
        val value = AppInfoUtils.getMetaData(this, "channel")
        val firstText = if (isEmpty(value)) {
            "test"
        } else {
            value!!
        }
        TextConstants.FIRST_TEXT = firstText
        return firstText
    }

    // p_channel 缺省或为 DEFAULT 时回退到 channel
    private fun getSecond(): String {
        TextConstants.SECOND_TEXT?.let {
            return it
        }

        val value = AppInfoUtils.getMetaData(this, "p_channel")
        // Only null or exactly "DEFAULT" triggers the fallback. Example: p_channel "DEFAULT" with
        // channel "abc" yields "abc", and p_channel "xyz" yields "xyz".
        val secondText = if (value == null || value == "DEFAULT") {
            val firstText = TextConstants.FIRST_TEXT
            if (firstText != null) {
                firstText
            } else {
                // This repeats getFirst's lookup and caching inline, so FIRST_TEXT also gets
                // filled from here.
                val firstText = AppInfoUtils.getMetaData(this, "channel")
                val realFirstText = if (isEmpty(firstText)) {
                    "test"
                } else {
                    firstText!!
                }

                TextConstants.FIRST_TEXT = realFirstText
                realFirstText
            }
        } else {
            value
        }
        TextConstants.SECOND_TEXT = secondText
        return secondText
    }

}


/**
 * 关于我们
 */
class AboutVm : LoadStateViewModel() {


    /**
     * Holds the most recent update-check result. Because it is a LiveData, an observer that
     * registers later receives the last value.
     */
    val appUpdateLiveData = MutableLiveData<Rest<AppUpdateInfo>>()
}
