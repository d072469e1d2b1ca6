/*
 * Handles login by phone number and verification code. initView wires one agreement presenter into
 * both login click listeners, enables the login button based on code length, connects the
 * send-code view to VerifyCodeVm and pre-fills the last phone used. submitLogin validates the
 * input, calls NetRepo in a view-model coroutine and saves the user on success. Two observers
 * complete the flow: loginResult shows failures as toasts, and UserManager.userInfoLive finishes
 * the activity once a user is present.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showTipToast
import com.brivaza.base.utils.showWarningToast
import com.brivaza.base.utils.requireMessage
import com.evrato.camera.manager.UserManager
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.databinding.ActivityLoginBinding
import com.evrato.talkmaster.en.model.resp.UserInfo
import com.evrato.talkmaster.en.ui.fragment.WxLoginFragment
import com.evrato.talkmaster.en.vms.VerifyCodeVm
import com.evrato.talkmaster.en.core.deviceid.DeviceManager
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.launch
import unnamed.WindowStyle
import unnamed.LoginAgreementPresenter
import unnamed.LoginAgreeClickListener
import unnamed.LoginMaskClickListener
import unnamed.NavigationConsumer
import unnamed.VerifyCodeObserver
import unnamed.VerifyCodeObserver2
import unnamed.SendCodeClickListener
import unnamed.LoginActivityVm
import unnamed.toMessage

class LoginActivity :VBActivity<ActivityLoginBinding>(){

    private val loginViewModel:LoginActivityVm by viewModels()
    private val verifyCodeViewModel:VerifyCodeVm by viewModels()

    companion object{
        const val DEFAULT_CODE=0
    }

    override fun getBarConfig(): WindowStyle =
        WindowStyle.TRANS_LIGHT_NO_PADDING

    override fun initView(savedInstanceState: Bundle?) {
        val agreeBinding=vb.agreeBinding
        val presenter=LoginAgreementPresenter(agreeBinding)
        vb.wechatLoginLayout.setOnClickListener(LoginAgreeClickListener(presenter,this,0))
        vb.verifyCodeEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val length = p0?.length ?: 0
                // The button is enabled only for 4 to 6 characters: 6 enables it, 7 disables it.
                // The mask view is enabled exactly when the button is not, so it takes the taps a
                // disabled button would ignore.
                val enable= (4<=length && length<7) //验证码长度
                vb.loginButton.isEnabled=enable
                vb.loginMaskView.isEnabled=!enable
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        // Sets the same state the watcher would give an empty field, because the watcher only runs
        // on later edits.
        vb.loginButton.isEnabled=false
        vb.loginMaskView.isEnabled=true
        vb.loginMaskView.setOnClickListener(LoginMaskClickListener(this));
        vb.loginButton.setOnClickListener(LoginAgreeClickListener(presenter, this, 1));

        vb.verifyCodeBinding.root.setOnClickListener(
            SendCodeClickListener(verifyCodeViewModel,
                vb.verifyCodeBinding,
                { vb.phoneEdit.text.toString() },
                VerifyCodeVm.VerifyType.LOGIN_OR_REGISTER))
        verifyCodeViewModel.stateLiveData.observe(this, VerifyCodeObserver(vb.verifyCodeBinding, vb.verifyCodeBinding.root.context));
        verifyCodeViewModel.countdownLiveData.observe(this, VerifyCodeObserver2(verifyCodeViewModel, vb.verifyCodeBinding));
        // Pre-fills the phone field from the stored verify record, if there is one.
        val lastPhone=verifyCodeViewModel.getVerifyRecord(this).lastPhone
        if (lastPhone.isNotEmpty()) {
            vb.phoneEdit.setText(lastPhone);
        }
        verifyCodeViewModel.startCountdown(context = this);
        loginViewModel.bindLoading(this);
        // Only failures are handled here. A successful login shows up through the user-info
        // observer below.
        loginViewModel.loginResult.observe(
            this,
            NavigationConsumer({
                val rest=it as Rest<UserInfo>
                 if (!rest.isSuccess) {
                    showWarningToast(rest.msg);
                } }, 9)
        );

        // A non-null user, which submitLogin saves after a successful call, triggers the message,
        // the toast and finish.
        UserManager.userInfoLive.observe(this, NavigationConsumer({
           val userInfo=it as UserInfo?
            if (userInfo!=null) {
                requireMessage(this,userInfo.toMessage());
                App.getContext().showTipToast("登录成功");
                finish();

            }
        }, 10));


    }

    /**
     * Function object that, when invoked, opens WxLoginFragment on the given activity's fragment
     * manager.
     */
    class WxLoginAction(val activity:LoginActivity): ()->Unit{
        override fun invoke() {
            WxLoginFragment.show(activity.supportFragmentManager)
        }

    }

    /**
     * Function object that forwards to the activity's submitLogin.
     */
    class SubmitAction(private val activity:LoginActivity) :()->Unit{

        override fun invoke() {
            activity.submitLogin()
        }

    }

    fun submitLogin() {
        val phone = vb.phoneEdit.text.toString();
        val code = vb.verifyCodeEdit.text.toString();
        // The code is checked before the phone. Code 123 reports the code error whatever the phone
        // is, while code 12345 with phone 1380013 reports the phone-length error. Failures are
        // written to loginResult, so the same observer shows them as toasts.
        if (code.length < 4) {
            loginViewModel.loginResult.value = Rest.fail(msg = "验证码错误")
        } else if (phone.length != 11) {
            loginViewModel.loginResult.value = Rest.fail(msg = "手机号长度不符合要求")
        } else {
            loginViewModel.showLoading()
            loginViewModel.viewModelScope.launch {
                // Creates a shared NetRepo on first use and stores it, so later logins reuse it.
                var repo = NetRepo.instance
                if (repo == null) {
                    repo = NetRepo(true)
                    NetRepo.instance = repo
                }
                val rest = repo.loginByCode(phone, code, DeviceManager.getDeviceInfo(App.getContext()))
                if (rest.isSuccess) {
                    // The user is saved before loginResult is set, so the userInfoLive observer
                    // can finish the activity.
                    UserManager.saveUserInfo(rest.value!!, true)
                }
                loginViewModel.loginResult.value = rest
                loginViewModel.hideLoading(null)
            }
        }
    }




}
