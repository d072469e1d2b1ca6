package com.evrato.talkmaster.en.ui.activity

import com.evrato.talkmaster.en.ui.AppSteps
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import com.brivaza.base.ui.activity.InstallWxApkActivity
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Opening an APK with the app: the VIEW filter, the copy with its label and version, the install, the clean-up. */
@RunWith(RobolectricTestRunner::class)
class InstallWxApkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * FileProvider keeps the roots of its first use in a static map; each test has other directories,
     * so the map is emptied around these tests (the install hands the copy out through it).
     */
    private fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    @Before
    fun setUp() {
        AppSteps.start(agreed = true)
        forgetFileProviderRoots()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = forgetFileProviderRoots()

    private fun open(file: File): InstallWxApkActivity {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        assertEquals(InstallWxApkActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(InstallWxApkActivity::class.java, intent).setup().get()
    }

    @Test
    fun apk_isCopiedShownInstalledAndItsCopyDeleted() {
        // the app's own packaged resources are an APK archive with a manifest
        val a = open(File("target/aapt/resources.ap_"))
        assertTrue(waitFor { a.vb.tvAppName.text.isNotEmpty() || a.vb.tvError.visibility == View.VISIBLE })
        assertEquals(View.GONE, a.vb.tvError.visibility)
        assertEquals("1.0", a.vb.tvVersion.text.toString())
        val info = a.installReceiver.pendingApk!!
        assertTrue(info.file.exists() && info.file.parentFile!!.name == "apk")
        a.vb.btnInstall.performClick()
        val install = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // the receiver deletes the copy once that package is installed
        a.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName)))
        assertTrue(waitFor { !info.file.exists() })
    }

    @Test
    fun notAnApk_showsTheErrorAndItsTapCloses() {
        val bad = File.createTempFile("not", ".apk").apply { writeText("text") }
        val a = open(bad)
        assertTrue(waitFor { a.vb.tvError.visibility == View.VISIBLE })
        assertEquals("安装包解析失败， 点击返回", a.vb.tvError.text.toString())
        assertEquals(View.GONE, a.vb.containerInfo.visibility)
        a.vb.tvError.performClick()
        assertTrue(a.isFinishing)
        assertFalse(a.vb.tvAppName.text.isNotEmpty())
    }
}
