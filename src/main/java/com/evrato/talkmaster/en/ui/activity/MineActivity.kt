/*
 * Shows the layout from ActivityMineBinding with no extra setup, because initView is empty.
 */
package com.evrato.talkmaster.en.ui.activity

import android.os.Bundle
import com.brivaza.base.ui.base.VBActivity
import com.evrato.talkmaster.en.databinding.ActivityMineBinding

class MineActivity:VBActivity<ActivityMineBinding>() {
    override fun initView(savedInstanceState: Bundle?) {


    }

}
