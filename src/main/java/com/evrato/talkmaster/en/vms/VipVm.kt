/*
 * Loads the purchasable goods and passes VIP purchase results to the UI. A receiver is registered
 * on the application context at construction and listens for the "vip_action" broadcast. It
 * forwards the broadcast's Event payload to vipResultLiveData, and onCleared unregisters it, so
 * the receiver lives exactly as long as the ViewModel. getGoodList fetches the goods, sorts them
 * and posts a Rest success or failure to goodsLiveData.
 */
package com.evrato.talkmaster.en.vms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.evrato.talkmaster.en.App
import com.evrato.talkmaster.en.model.Event
import com.evrato.talkmaster.en.model.resp.GoodsBean
import com.evrato.talkmaster.en.repo.net.NetRepo
import kotlinx.coroutines.launch
import unnamed.LoadStateViewModel

class VipVm : LoadStateViewModel() {
    val goodsLiveData = MutableLiveData<Rest<List<GoodsBean>>>()

    val vipResultLiveData = MutableLiveData<Event<Boolean>>()

    val vipReciever: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null){
                return
            }
            // If the extra is missing or is not an Event, handling stops silently, and the next
            // line also drops an Event whose data is null.
            val data = intent.getSerializableExtra("vip_reciever_data") as? Event<Boolean>? ?: return
            data.data ?: return
            vipResultLiveData.value = data
        }
    }

    init {
        // From API 33 an export flag can be passed, and RECEIVER_NOT_EXPORTED stops broadcasts
        // from other apps reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            App.context.registerReceiver(
                vipReciever,
                IntentFilter("vip_action"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            App.context.registerReceiver(vipReciever, IntentFilter("vip_action"))
        }
    }

    fun getGoodList() {
        viewModelScope.launch {
            NetRepo.instance.fetchGoodList().let {
                if(it.isSuccess){

                    // The comparator compares o2 with o1, so goods are sorted by descending
                    // priority: 1, 5, 3 become 5, 3, 1.
                    goodsLiveData.value = Rest.success(
                        it.value!!.sortedWith { o1, o2 ->
                            compareValues(
                                o2.priority,
                                o1.priority
                            )
                        }
                    )
                }else{
                    // A blank server message is replaced by a fixed fallback text.
                    goodsLiveData.value = Rest.fail(msg = it.msg.ifBlank { "套餐获取失败" })
                }
            }
        }

    }

    override fun onCleared() {
        // This matches the single registration in init.
        App.context.unregisterReceiver(vipReciever)
    }

}
