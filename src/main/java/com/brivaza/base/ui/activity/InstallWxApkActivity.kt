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
import com.brivaza.base.utils.hasPermission
import unnamed.BackgroundPermissions
import unnamed.InstallWechatApkVm
import unnamed.PermissionRequester

/**
 * 微信安装包解析
 */
class InstallWxApkActivity : VBActivity<ActivityInstallWxApkBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel by viewModels<InstallWechatApkVm>()
    val installReceiver = AppInstallReceiver(null)


    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
        } else {

            //退出程序回到首页
            val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.putExtra("KEY_LOAD_DATA", true)
                intent.putExtra("KEY_ENTER_MAIN", true)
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


    override fun initView(savedInstanceState: Bundle?) {
        tryParse()
        viewModel.attach(this@InstallWxApkActivity)
        val liveData = viewModel.resultLiveData
        liveData.observe(this) {
            if (!it.isSuccess) {
                showError(it.msg) { this@InstallWxApkActivity.finish() }
                return@observe
            }
            val info = it.value!!
            vb.ivIcon.setImageDrawable(info.icon)
            vb.tvAppName.text = info.appName
            vb.tvVersion.text = info.version
            vb.tvDesc.text = info.desc

            vb.btnInstall.setOnClickListener {
                viewModel.install(this, info)
            }
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        registerReceiver(installReceiver, filter)
    }

    fun showError(msg: String, retry: () -> Unit) {
        vb.tvError.apply {
            this.text = msg
            visibility = View.VISIBLE
        }
        vb.containerInfo.visibility = View.GONE
        vb.tvError.setOnClickListener { retry() }
    }

    fun tryParse() {
        val uri = intent.data
        val type = intent.type
        if (uri?.scheme == "file") {
            if (!hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val normalPermissions = LinkedHashSet<String>()
                val specialPermissions = LinkedHashSet<String>()
                val osVersion = Build.VERSION.SDK_INT
                val targetSdkVersion = applicationInfo.targetSdkVersion
                for (permission in permissions) {
                    if (BackgroundPermissions.allSpecialPermissions.contains(permission)) {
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
                PermissionRequester(this, null, normalPermissions, specialPermissions).request { allGranted, _, _ ->
                    if (allGranted) {
                        tryParse()
                    } else {
                        showError("存储权限被拒绝，点击重试") { tryParse() }
                    }
                }
                return
            }
        }
        viewModel.loadData(uri)
    }


}
