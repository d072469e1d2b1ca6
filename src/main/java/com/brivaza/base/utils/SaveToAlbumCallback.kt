package com.brivaza.base.utils

import androidx.fragment.app.FragmentActivity
import unnamed.qs

/**
 * @param: denied 申请读写权限后，是否被拒绝了
 */
class SaveToAlbumCallback(private val denied : Boolean, private val activity: FragmentActivity, private val data : u5d0.u5d0_2) : qs<Unit> {
    override fun invoke() {
        // When not denied, saveToAlbum runs again and rechecks the permission before saving.
        if (denied) {
            AndroidKt.ם(activity)
        } else {
            ImageUtils.saveToAlbum(activity, data)
        }
    }
}
