/*
 * Turns a permission result into a retry: a refusal opens the app settings, and a grant calls
 * ImageUtils.saveToAlbum again with the same activity and image.
 */
package com.brivaza.base.utils

import androidx.fragment.app.FragmentActivity

/**
 * @param: denied 申请读写权限后，是否被拒绝了
 */
class SaveToAlbumCallback(private val denied : Boolean, private val activity: FragmentActivity, private val data : ImageSaver.ImageSource) : () -> Unit {
    override fun invoke() {
        if (denied) {
            activity.openAppSettings()
        } else {
            ImageUtils.saveToAlbum(activity, data)
        }
    }
}
