/*
 * Requests a verification code for a phone number and runs the resend cooldown that the UI shows.
 * getVerifyCode calls the network repo. On success it records the send in a SendRateLimiter, and
 * startCountdown then reads the remaining cooldown from that limiter to drive a per-second
 * CountDownTimer. The state and the seconds left are published through two LiveData fields, and
 * onCleared stops any running timer.
 */
package com.evrato.talkmaster.en.vms

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.utils.requireMessage
import com.brivaza.base.utils.showSuccessToast
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.SendRateLimiter
import kotlin.math.ceil

class VerifyCodeVm : BaseViewModel() {

    val stateLiveData = MutableLiveData(State.INITED)
    private var verifyRecord: SendRateLimiter? = null
    val countdownLiveData = MutableLiveData(0)
    var countDownTimer: CountDownTimer? = null

    fun startCountdown(context: Context) {
        // The cooldown is in milliseconds; it is divided by 1000 for display and passed straight
        // to CountDownTimer.
        val ms = getVerifyRecord(context).cooldownRemaining
        // One second or less counts as no cooldown, so the UI goes back to INITED and no timer
        // starts.
        if (ms <= 1000) {
            stateLiveData.value = State.INITED
        } else {
            // This first value truncates, while onTick rounds up: 59500 ms shows 59 here, then 60
            // on the tick fired at start.
            countdownLiveData.value = (ms / 1000).toInt()
            stateLiveData.value = State.COUNTER
            countDownTimer = object : CountDownTimer(ms, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    countdownLiveData.value =
                        ceil(millisUntilFinished.toFloat() / 1000).toInt()
                }

                override fun onFinish() {
                    countdownLiveData.value = 0
                    // When the timer finishes the state becomes SUCCESS, not INITED.
                    stateLiveData.value = State.SUCCESS
                    requireMessage("onFinish")
                }
            }.apply {
                start()
                // still the previous timer here; the new one is assigned after apply
                countDownTimer?.cancel()
            }
        }

    }

    override fun onCleared() {
        countDownTimer?.apply { cancel() }
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The send is recorded before startCountdown runs, because the countdown length is read from
     * that record.
     */
    fun getVerifyCode(phone: String, type: VerifyType, context: Context) {
        viewModelScope.launch {
            NetRepo.instance.sendVerifyCode(phone, type.value).apply {
                if (isSuccess) {
                    getVerifyRecord(context).saveVerifyRecord(phone)
                    startCountdown(context)
                } else {
                    stateLiveData.value = State.INITED
                    context.showSuccessToast(msg)
                }
            }
        }
    }

    /**
     * The limiter is built on the first call with that call's context and reused afterwards; later
     * context arguments are ignored.
     */
    fun getVerifyRecord(context: Context): SendRateLimiter {
        if (verifyRecord == null) {
            verifyRecord = SendRateLimiter(context)
        }
        return verifyRecord!!
    }

    enum class State {
        INITED, SUCCESS, LOADING, COUNTER
    }

    enum class VerifyType(val value: Int) {
        /**
         * The value is the integer passed to sendVerifyCode.
         */
        LOGIN_OR_REGISTER(0), REGISTER(1), LOGIN(2), BIND(3)
    }
}
