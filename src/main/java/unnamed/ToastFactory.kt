/*
 * Every public builder funnels into make, so the kinds differ only by name and all give the same
 * plain platform toast. The boolean variants choose the length through duration, while create1 to
 * create4 and createDefault hand the caller's duration to Toast.makeText unchanged. Nothing is
 * shown here: the caller calls show() on the returned Toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/**
 * Makes the app's toasts: plain, success, warning, tip and error. ToastManager's types 1-4 and
 * the default map onto the same toasts.
 */
object ToastFactory {

    private fun make(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context, text, duration)

    /**
     * true gives LENGTH_LONG and false gives LENGTH_SHORT; for example makeWarning(ctx, text,
     * false) yields a short toast.
     */
    private fun duration(longDuration: Boolean) = if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT

    @JvmStatic
    fun makeToast(context: Context, text: CharSequence, longDuration: Boolean) = make(context, text, duration(longDuration))

    @JvmStatic
    fun makeSuccess(context: Context, text: CharSequence, longDuration: Boolean) = make(context, text, duration(longDuration))

    @JvmStatic
    fun makeWarning(context: Context, text: CharSequence, longDuration: Boolean) = make(context, text, duration(longDuration))

    @JvmStatic
    fun makeTip(context: Context, text: CharSequence, longDuration: Boolean) = make(context, text, duration(longDuration))

    @JvmStatic
    fun makeError(context: Context, text: CharSequence, longDuration: Boolean) = make(context, text, duration(longDuration))

    /**
     * The duration goes to Toast.makeText as given, with no mapping.
     */
    @JvmStatic
    fun create1(context: Context, text: CharSequence, duration: Int) = make(context, text, duration)

    @JvmStatic
    fun create2(context: Context, text: CharSequence, duration: Int) = make(context, text, duration)

    @JvmStatic
    fun create3(context: Context, text: CharSequence, duration: Int) = make(context, text, duration)

    @JvmStatic
    fun create4(context: Context, text: CharSequence, duration: Int) = make(context, text, duration)

    @JvmStatic
    fun createDefault(context: Context, text: CharSequence, duration: Int) = make(context, text, duration)
}
