package com.evrato.talkmaster.en.vms

import androidx.lifecycle.MutableLiveData
import com.brivaza.base.bean.Rest
import unnamed.LoadStateViewModel

/**
 * The outcome of a generation run, observed by the Mine tab (a tip on success, the message on
 * failure). No caller in the tree starts a run.
 */
class GenerateVm : LoadStateViewModel() {
    val sceneResult = MutableLiveData<Rest<Any?>>()
}
