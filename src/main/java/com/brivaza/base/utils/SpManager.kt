/*
 * Opens the MMKV store named by mmkvId on first use and exposes it as SharedPreferences.
 */
package com.brivaza.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

class SpManager(private val mmkvId: String, context: Context) {

  private val sp: MMKV by lazy {
    // The !! makes a null store throw here.
    MMKV.mmkvWithID(mmkvId, 0, context.packageName)!!
  }
  
  fun getSp(): SharedPreferences {
    return sp
  }

  fun remove2(key: String) {
    sp.edit().remove(key).commit()
  }
}
