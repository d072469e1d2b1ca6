/*
 * Holds a Tencent AI speech response, which counts as a success only when ret is 0 and data is
 * present.
 */
package com.evrato.talkmaster.en.moudle.trans.transengines.tencentai

import androidx.annotation.Keep

@Keep
class TAIVoidResp {
    var data: Data? = null
    var ret: Int = 0
    var msg: String = "ok"

    val success: Boolean
        get() = ret == 0 && data != null

    @Keep
    class Data(val format: Int, val speech: String, val md5: String)
}
