/*
 * Shows the details of a package file passed in the launching intent and lets the user install it.
 * initView first calls tryParse, which for file: uris gets storage permission before handing the
 * uri to the view model's loadData. The view model's resultLiveData then drives either the error
 * view or the info panel. installReceiver listens for package added or replaced broadcasts and is
 * given the parsed package. initView registers it and onDestroy unregisters it.
 */
package com.brivaza.base.ui.activity

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.brivaza.base.databinding.ActivityInstallWxApkBinding
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.hasPermission
import unnamed.MultiClickListener
import unnamed.SpecialPermissions
import unnamed.PermissionRequester

/**
 * 微信安装包解析
 */
class InstallWxApkActivity : VBActivity<ActivityInstallWxApkBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel by viewModels<InstallWechatApkVm>()
    /**
     * Starts with null; the observer in initView sets pendingApk once a result arrives. The same
     * instance must be the one registered in initView for the unregister in onDestroy to match.
     */
    val installReceiver = AppInstallReceiver(null)


    /**
     * If no callback is enabled, relaunches the app's launch intent with the two extras and then
     * finishes. When the package has no launch intent, it only finishes.
     */
    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
        } else {

            //退出程序回到首页
            val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.putExtra("KEY_LOAD_DATA", true)
                intent.putExtra("KEY_ENTER_MAIN", true)
                // CLEAR_TOP brings forward an existing instance of the launch activity and clears
                // the activities above it in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(installReceiver)
    }


    /**
     * tryParse can start loading before the observer is attached. LiveData hands the latest value
     * to a new observer, so a result that is already posted is not lost.
     */
    override fun initView(savedInstanceState: Bundle?) {
        tryParse()
        viewModel.attach(this@InstallWxApkActivity)
        val liveData = viewModel.resultLiveData
        liveData.observe(this) {
            // The loading value only marks the start; the result follows.
            if (it.code == Rest.CODE_LOADING) return@observe
            if (!it.isSuccess) {
                // Here the retry action closes the screen instead of reparsing.
                showError(it.msg) { this@InstallWxApkActivity.finish() }
                return@observe
            }
            // A successful result is expected to carry a value; a null one throws at this point.
            val info = it.value!!
            vb.ivIcon.setImageDrawable(info.icon)
            vb.tvAppName.text = info.appName
            vb.tvVersion.text = info.version
            vb.tvDesc.text = info.desc

            // The receiver deletes this copy once the package is installed.
            installReceiver.pendingApk = info
            vb.btnInstall.setOnClickListener(MultiClickListener(info, this))
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        // Package broadcasts carry a package: uri, which a filter without this scheme never matches.
        filter.addDataScheme("package")
        registerReceiver(installReceiver, filter)
    }

    /**
     * Hides the info panel and shows the message in its place. Each call replaces the tap handler,
     * so only the latest retry runs.
     */
    fun showError(msg: String, retry: () -> Unit) {
        vb.tvError.apply {
            this.text = msg
            visibility = View.VISIBLE
        }
        vb.containerInfo.visibility = View.GONE
        vb.tvError.setOnClickListener { retry() }
    }

    /**
     * Only file: uris need storage permission. Other schemes, such as content:, go straight to
     * loadData.
     */
    fun tryParse() {
        val uri = intent.data
        val type = intent.type
        if (uri?.scheme == "file") {
            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val normalPermissions = LinkedHashSet<String>()
                val specialPermissions = LinkedHashSet<String>()
                val osVersion = Build.VERSION.SDK_INT
                val targetSdkVersion = applicationInfo.targetSdkVersion
                for (permission in permissions) {
                    if (SpecialPermissions.permissions.contains(permission)) {
                        specialPermissions.add(permission)
                        continue
                    }
                    normalPermissions.add(permission)
                }
                // 后台定位在 Android 10 / 11(targetSdk < 30) 上按普通权限申请
                if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    && (osVersion == 29 || osVersion == 30 && targetSdkVersion < 30)
                ) {
                    specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
                // Once permission is granted, the new tryParse passes the hasPermission check and
                // reaches loadData. After a denial, tapping the error runs the whole request
                // again.
                PermissionRequester(this, null, normalPermissions, specialPermissions).request { allGranted, _, _ ->
                    if (allGranted) {
                        tryParse()
                    } else {
                        showError("存储权限被拒绝，点击重试") { tryParse() }
                    }
                }
                // Returns so that loadData waits until the permission result is known.
                return
            }
        }
        // Without data there is nothing to parse, and the empty uri fails as an unreadable package.
        viewModel.loadData(uri ?: android.net.Uri.EMPTY)
    }


}
