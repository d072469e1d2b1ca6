/*
 * Mic button states, each pairing a drawable resource with its label text.
 */
package com.evrato.talkmaster.en.vms

import com.evrato.talkmaster.en.R

enum class MicState(val ic:Int,val text:String) {
    IDLE(R.drawable.opr_mic_speak,"点击跟读"),
    LISTENING(R.drawable.opr_mic_disable,"录音中，点击结束"),
    ORALRATING(R.drawable.opr_mic_disable,"测评中...")
}
