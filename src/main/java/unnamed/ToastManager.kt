/*
 * Shows a custom toast built by the ToastFactory method chosen by message type. A message is
 * skipped if its text matches the last shown one and it falls inside a time window; the last shown
 * message is kept in shared state.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlin.math.abs

object ToastManager {

    @JvmField var lastToast: ToastMessage? = null

    @JvmStatic
    fun show2(context: Context, toastMessage: ToastMessage) {
        // 判断当前消息是否是重复消息, 如果是重复消息, 则直接退出
        val lastToast = lastToast

        if (lastToast != null) {
            // The window comes from the previous message's flag: 4000 ms if it was long, 3000 ms
            // if it was short.
            val duration = if (lastToast.longDuration) 4000 else 3000
            // abs allows timestamps out of order. For example, the same text at 1000 then 3500
            // after a short toast gives 2500 < 3000, so it is dropped.
            if (toastMessage.text == lastToast.text &&
                abs(toastMessage.timestamp - lastToast.timestamp) < duration
            ) {
                return
            }
        }

        val longDuration = if (toastMessage.longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT

        // 开始展示自定义 Toast
        val toast = when (toastMessage.type) {
            1 -> ToastFactory.create1(context, toastMessage.text, longDuration)
            2 -> ToastFactory.create2(context, toastMessage.text, longDuration)
            3 -> ToastFactory.create3(context, toastMessage.text, longDuration)
            4 -> ToastFactory.create4(context, toastMessage.text, longDuration)
            else -> ToastFactory.createDefault(context, toastMessage.text, longDuration)
        }

        toast.show()

        // Dropped duplicates return earlier, so the window is measured from the last toast
        // actually shown.
        this.lastToast = toastMessage
    }

    class ToastMessage(
        /**
         * 类型
         */
        val type: Int,
        /**
         * 显示文案
         */
        val text: CharSequence,
        /**
         * 是否长时间显示
         */
        val longDuration: Boolean = false,
        /**
         * 时间戳
         */
        val timestamp: Long = System.currentTimeMillis()
    )
}
