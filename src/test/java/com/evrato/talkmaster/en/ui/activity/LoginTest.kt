package com.evrato.talkmaster.en.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.brivaza.base.ui.activity.FragmentContainerActivity
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.core.deviceid.DeviceInfo
import com.evrato.talkmaster.en.repo.net.NetRepo
import com.evrato.talkmaster.en.repo.net.realName
import com.evrato.talkmaster.en.ui.vms.bindWx
import com.evrato.talkmaster.en.ui.vms.loginByShortcut
import com.evrato.talkmaster.en.ui.fragment.WxLoginFragment
import com.evrato.talkmaster.en.ui.fragment.home.MineFragment
import com.evrato.talkmaster.en.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import androidx.lifecycle.ViewModelProvider
import com.evrato.talkmaster.en.ui.AppSteps
import com.evrato.talkmaster.en.ui.AppSteps.waitFor
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.LoginViewModel

/**
 * Sign-in and the account: the SMS code page, one-key login from the Mine tab on the carrier stand-in,
 * WeChat login, the user page, account deletion and the account calls with no screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() = AppSteps.start(agreed = true)

    private fun loginPage() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun sendCode(page: LoginActivity, phone: String) {
        page.vb.phoneEdit.setText(phone)
        page.vb.verifyCodeBinding.root.performClick()
        assertTrue("the countdown", waitFor(step = Duration.ZERO) { page.vb.verifyCodeBinding.getCodeButton.text.endsWith("s后再次发送") })
    }

    @Test
    fun smsLogin_sendsTheCodeCountsDownAndStoresTheUser() {
        val page = loginPage()
        sendCode(page, "13800000000")
        page.vb.verifyCodeEdit.setText(LocalServer.lastCode("13800000000"))
        page.vb.agreeBinding.cbAgree.performClick()
        page.vb.loginButton.performClick()
        assertTrue("the login", waitFor(step = Duration.ZERO) { page.isFinishing })
        assertEquals("用户0000", UserManager.userInfo!!.displayNick)
    }

    @Test
    fun smsLogin_untickedAgreementEmptyPhoneAndWrongCode() {
        val page = loginPage()
        // a code of 4 to 6 characters enables the button; the agreement is asked for first
        page.vb.verifyCodeEdit.setText("1234")
        assertTrue(page.vb.loginButton.isEnabled)
        page.vb.loginButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val agree = page.supportFragmentManager.findFragmentByTag("login_agree") as com.evrato.talkmaster.en.ui.dialog.LoginAgreeDialog
        agree.vb.buttonConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("手机号长度不符合要求", AppSteps.toast())
        // the server refuses a code for an empty phone; the button is offered again
        page.vb.verifyCodeBinding.root.performClick()
        assertTrue("the refusal", waitFor(step = Duration.ZERO) { AppSteps.toast() == "手机号格式不正确" })
        assertEquals("获取验证码", page.vb.verifyCodeBinding.getCodeButton.text.toString())
        // a wrong code leaves the user signed out on this page
        sendCode(page, "13800000001")
        page.vb.verifyCodeEdit.setText(if (LocalServer.lastCode("13800000001") == "000000") "111111" else "000000")
        page.vb.agreeBinding.cbAgree.performClick()
        page.vb.loginButton.performClick()
        assertTrue("the wrong-code answer", waitFor(step = Duration.ZERO) { AppSteps.toast() == "验证码错误" })
        assertNull(UserManager.userInfo)
        assertFalse(page.isFinishing)
    }

    @Test
    fun sendLimiter_keepsTheCooldownAndLastPhoneAcrossPages() {
        sendCode(loginPage(), "13800000002")
        // a new page within the minute shows the countdown, can't send again, and is filled in
        val again = loginPage()
        shadowOf(Looper.getMainLooper()).idle()
        val button = again.vb.verifyCodeBinding
        assertTrue(button.getCodeButton.text.toString(), button.getCodeButton.text.matches(Regex("\\d+s后再次发送")))
        assertEquals(View.VISIBLE, button.getCodeButton.visibility)
        assertFalse(button.frame.isClickable)
        assertEquals("13800000002", again.vb.phoneEdit.text.toString())
        // once the minute has passed the button offers a resend
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        assertEquals("重新获取", button.getCodeButton.text.toString())
        assertTrue(button.frame.isClickable)
    }

    // ---- one-key login, from the Mine tab's user row ----

    private fun mineTab() = AppSteps.homeTab<MineFragment>("我的").second

    private fun authPage(mine: MineFragment): View {
        mine.vb.rlMineUser.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return pageDialog()!!.window!!.decorView
    }

    /** The one-key auth page, while it shows. */
    private fun pageDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.find("手机一键登录") != null }

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun View.checkBox(): CheckBox? = when {
        this is CheckBox -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).checkBox() }
        else -> null
    }

    @Test
    fun oneKeyLogin_signsInTheSimsNumber() {
        System.setProperty("onekey.phone", "13912345678")
        val mine = mineTab()
        val page = authPage(mine)
        assertNotNull(page.find("139****5678"))
        assertNotNull(page.find("其他方式登录"))
        page.checkBox()!!.performClick()
        (page.find("手机一键登录") as Button).performClick()
        assertTrue("the sign-in", waitFor(step = Duration.ZERO) { UserManager.userInfo != null })
        // the stand-in server signed in the SIM's number: its nick ends with the number's last four digits
        assertEquals("用户5678", UserManager.userInfo!!.displayNick)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("用户5678", mine.vb.tvMineName.text.toString())
        assertNull(pageDialog())
    }

    @Test
    fun oneKeyLogin_pageButtonsAndFallbacks() {
        System.setProperty("onekey.phone", "13912345678")
        val mine = mineTab()
        // unticked, the login button hands back no token
        var page = authPage(mine)
        (page.find("手机一键登录") as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(UserManager.userInfo)
        // "other" closes the page and opens the SMS page
        page.find("其他方式登录")!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(pageDialog())
        // the back key closes the page and opens nothing
        authPage(mine)
        pageDialog()!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertNull(pageDialog())
        assertNull(shadowOf(app).nextStartedActivity)
        // WeChat asks for the agreement first, then opens WeChat login
        page = authPage(mine)
        page.find("微信登录")!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.evrato.talkmaster.en.R.id.buttonConfirm).performClick()
        val wx = shadowOf(mine.requireActivity()).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, wx.component!!.className)
        assertEquals(WxLoginFragment::class.java.name, wx.getStringExtra("KEY_FRAGMENT"))
        // without a SIM the page can't open: the SMS page does
        System.clearProperty("onekey.phone")
        mine.vb.rlMineUser.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // ---- WeChat login: WeChat's part is its answer, delivered to WXEntryActivity ----

    private fun answerFromWechat(errCode: Int, code: String?) {
        val bundle = Bundle()
        SendAuth.Resp().apply { this.errCode = errCode; this.code = code }.toBundle(bundle)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java).putExtras(bundle)).setup().get()
        assertTrue(entry.isFinishing)
    }

    /** The login page, agreement ticked, after a tap on WeChat login. */
    private fun wechatLoginPage() = loginPage().also { page ->
        page.vb.agreeBinding.cbAgree.performClick()
        page.vb.wechatLoginLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun wechatLogin_signsInWithWechatsCode() {
        val page = wechatLoginPage()
        assertNotNull(page.supportFragmentManager.findFragmentByTag("login_wx"))
        answerFromWechat(BaseResp.ErrCode.ERR_OK, "wx-code-1")
        assertTrue("the sign-in", waitFor(step = Duration.ZERO) { page.isFinishing })
        assertEquals("微信用户wx-c", UserManager.userInfo!!.displayNick)
    }

    @Test
    fun wechatLogin_cancelledInWechatStaysSignedOut() {
        val page = wechatLoginPage()
        answerFromWechat(BaseResp.ErrCode.ERR_USER_CANCEL, null)
        assertTrue("the failure", waitFor(step = Duration.ZERO) { AppSteps.toast() == "微信登录失败" })
        assertNull(UserManager.userInfo)
        // no loading is left over the page
        val fragment = page.supportFragmentManager.findFragmentByTag("login_wx")!!
        assertFalse(ViewModelProvider(fragment)[LoginViewModel::class.java].isLoading)
        assertFalse(page.isFinishing)
    }

    // ---- the account ----

    @Test
    fun userInfo_fromTheMineTab_showsTheUserAndLogsOut() {
        val user = AppSteps.login("13800000003")
        val mine = mineTab()
        mine.vb.rlMineUser.performClick()
        val opened = shadowOf(mine.requireActivity()).nextStartedActivity
        assertEquals(UserActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(UserActivity::class.java, opened).setup().get()
        assertEquals(user.id.toString(), page.vb.tvUserId.text.toString())
        assertEquals("用户0003", page.vb.tvUserNickname.text.toString())
        page.vb.tvExit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (page.supportFragmentManager.findFragmentByTag("dialog_alert") as ConfirmDialog).vb.buttonRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(UserManager.userInfo)
        assertTrue(page.isFinishing)
        // sso_new/logout ended the session on the server
        assertTrue("the server's logout", waitFor(step = Duration.ZERO) { runBlocking { NetRepo.getInstance().fetchUserInfo().code } == 403 })
    }

    @Test
    fun deleteUser_deletesTheAccountAndLogsOut() {
        val user = AppSteps.login("13800000005")
        val page = Robolectric.buildActivity(DeleteUserActivity::class.java).setup().get()
        page.vb.tvCertain.performClick()
        assertTrue("the deletion", waitFor(step = Duration.ZERO) { page.isFinishing })
        assertNull(UserManager.userInfo)
        assertEquals("账号已注销，请勿再次登录", AppSteps.toast())
        // the number now signs in as a new account
        assertTrue(AppSteps.login("13800000005").id != user.id)
    }

    @Test
    fun accountCallsWithoutAScreen_reachTheServer() = runBlocking {
        val user = AppSteps.login("13800000006")
        val repo = NetRepo.getInstance()
        val vm = LoginViewModel()
        // bind WeChat: that WeChat then signs in to the same account
        vm.bindWx("wx-bind")
        assertTrue(vm.result.value!!.isSuccess)
        assertEquals(user.id, repo.loginByWx("wx-bind", DeviceInfo()).value!!.id)
        // the test login: one shared account
        vm.loginByShortcut()
        assertEquals("test", UserManager.userInfo!!.displayNick)
        // these calls send no values, so the server's refusals come back as failures
        assertEquals(400, repo.bindPhone().code)
        assertEquals(1006, repo.bindSuperior().code)
        assertEquals(404, repo.getOtherUserInfo().code)
        assertEquals(400, repo.realName().code)
    }
}
