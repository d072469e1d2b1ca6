/*
 * Holds a text translation response with a return code, a message and the source and target text.
 */
package com.drarorix.base.trans.transengines.tencentai

import androidx.annotation.Keep

@Keep
class TAITransTextResp {
    var ret: Int = 0
    var msg: String = "ok"

    /**
     * Needs both ret 0 and a non-null data.
     */
    val success: Boolean
        get() = ret == 0 && data != null

    var data: Data? = null

    @Keep
    class Data(val source_text: String, val target_text: String)
}
