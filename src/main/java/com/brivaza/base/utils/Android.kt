/*
 * Extension and top-level helpers for common Android tasks. They cover clipboard copy, toasts, dp
 * and sp conversion, theme attribute lookup, starting activities, the app settings page, multi-tap
 * listeners and wrappers that turn exceptions into null or a Rest. Each toast variant either shows
 * a ToastFactory toast at once or queues a ToastManager.ToastMessage tagged with its own type
 * code. The context-first functions near the end forward to the extension forms unchanged.
 */
package com.brivaza.base.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.brivaza.base.bean.Rest
import unnamed.AppContextHolder
import unnamed.MultiTouchListener
import unnamed.ToastFactory
import unnamed.ToastManager

/**
 * The text goes on the clipboard as plain text; passing null for success skips the toast.
 */
fun Context.copyText(
    text: String,
    success: String? = "内容已经复制到粘贴板"
) {
    val clipboardManager: ClipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
    val clipData = ClipData
        .newPlainText("Label", text)
    clipboardManager.setPrimaryClip(clipData)
    if (success != null)
        showSuccessToast(success)
}

/**
 * Queued toasts go through ToastManager.show2 with type code 2, where the success variant uses 0;
 * unqueued ones are created and shown immediately.
 */
fun Context.showToast(
    text: CharSequence,
    longDuration: Boolean = false,
    queued: Boolean = true
) {
    if (!queued) {
        ToastFactory.makeToast(
            this,
            text,
            longDuration
        ).show()
    } else {
        ToastManager.show2(
            this,
            ToastManager.ToastMessage(
                2,
                text,
                longDuration
            )
        )
    }
}

/**
 * Uses the system display metrics rather than this context's, and toInt truncates: 15 at density
 * 2.75 gives 41.25, returned as 41.
 */
fun Int.dpToPx(): Int =
    TypedValue
        .applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this
                .toFloat(),
            Resources.getSystem().displayMetrics
        )
        .toInt()

fun Int.getColorRes(): Int = AppContextHolder
    .getContext()
    .getColor(this)

/**
 * Returns the unrounded float, also from the system display metrics.
 */
fun Int.spToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

fun Context.hasPermission(permission: String): Boolean =
    PermissionUtils.hasPermission(
        this,
        permission
    )

/**
 * Hides the input method for this view's window; flags are 0.
 */
fun View.hideKeyboard() {
    val imm = this
        .context
        .getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Context.showWarningToast(
    text: CharSequence,
    longDuration:
    Boolean = false,
    queued: Boolean =
        true
) {
    if (!queued) {
        ToastFactory
            .makeWarning(
                this,
                text,
                longDuration
            ).show()
    } else {
        ToastManager.show2(
            this,
            ToastManager.ToastMessage(
                3,
                text,
                longDuration
            )
        )
    }
}

fun Any.requireMessage(msg: Any) {}

fun Any?.noOp(vararg params: Any?) {}

/**
 * Contexts that are not an Activity need FLAG_ACTIVITY_NEW_TASK to start an activity; the flag is
 * set before intentInflater runs, so the inflater can add to it or replace it.
 */
fun Context.openActivity(
    clazz: Class<out AppCompatActivity>,
    intentInflater: Intent.() -> Unit =
        NoOpIntentInflater
) {
    Intent(this, clazz).apply {
        if (this@openActivity !is Activity) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intentInflater()
        startActivity(this)
    }
}

/**
 * Opens this package's details page in system settings; if starting it throws, the error is
 * printed and nothing else happens.
 */
fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.data = Uri.fromParts("package", packageName, null)
    try {
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The wrapped callback fires when MultiTouchListener reports a count equal to times and then
 * returns false; every other count returns true.
 */
fun View.setMutilClick(
    times: Int,
    listener: (View) -> Unit
) {
    setOnTouchListener(MultiTouchListener { view, count ->
        if (count == times) {
            listener(view)
            return@MultiTouchListener false
        }
        return@MultiTouchListener true
    })
}

fun View.setMultiClickListener(times: Int, listener: (View) -> Unit) = setMutilClick(times, listener)

fun Context.showSuccessToast(
    text: CharSequence,
    longDuration: Boolean = false,
    queued: Boolean = true
) {
    if (!queued) {
        ToastFactory
            .makeSuccess(
                this,
                text,
                longDuration
            ).show()
    } else {
        ToastManager.show2(
            this,
            ToastManager.ToastMessage(
                0,
                text,
                longDuration
            )
        )
    }
}

fun Context.showTipToast(
    text: CharSequence,
    longDuration: Boolean =
        false,
    queued: Boolean = true
) {
    if (!queued) {
        ToastFactory
            .makeTip(
                this,
                text,
                longDuration
            ).show()
    } else {
        ToastManager.show2(
            this,
            ToastManager.ToastMessage(
                4,
                text,
                longDuration
            )
        )
    }
}

/**
 * The boolean result of resolveAttribute is ignored, so an unresolved attribute returns whatever
 * the new TypedValue holds, 0.
 */
fun Int.resolveAttrData(context: Context): Int {
    val theme = context.theme
    val typedValue = TypedValue()
    theme.resolveAttribute(
        this,
        typedValue,
        true
    )
    return typedValue.data
}

/**
 * By default errors are printed and give null; passing null for onError makes them give null
 * silently. Throwable is caught, so Errors are swallowed too.
 */
inline fun <T> tryCatch(
    noinline onError:
    ((Throwable) ->
    T?)?  =
    { error ->
        error.printStackTrace()
        null
    },
    call: () -> T
): T? = run {
    return@run try {
        call()
    } catch (error: Throwable) {
        onError?.invoke(error)
    }
}

/**
 * A successful call's value, even null, goes to Rest.fromNullable with a fallback message; any
 * throwable becomes Rest.failWithMessage.
 */
inline fun <T> tryRequest(call: () -> T): Rest<T> = run {
    return@run try {
        Rest.fromNullable(call(), "请求失败")
    } catch (error: Throwable) {
        Rest.failWithMessage(error)
    }
}

/**
 * CancellationException is rethrown so coroutine cancellation still propagates; every other
 * throwable goes to onError as in tryCatch.
 */
suspend inline fun <T> tryCatchSuspend(
    noinline onError:
    ((Throwable) ->
    T?)?  =
    { error ->
        error.printStackTrace()
        null
    },
    crossinline block: suspend () -> T?
): T? = run {
    return@run try {
        block()
    } catch (error: kotlinx.coroutines.CancellationException) {
        throw error
    } catch (error: Throwable) {
        onError?.invoke(error)
    }
}

/**
 * Same as showToast, with type code 1 in the queued path.
 */
fun Context.showErrorToast(
    text: CharSequence,
    longDuration:
    Boolean = false,
    queued: Boolean =
        true
) {
    if (!queued) {
        ToastFactory
            .makeError(
                this,
                text,
                longDuration
            ).show()
    } else {
        ToastManager.show2(
            this,
            ToastManager.ToastMessage(
                1,
                text,
                longDuration
            )
        )
    }
}

// The context-first and other forms callers use for the helpers above.
@JvmName("openActivityOf")
fun openActivity(context: Context, clazz: Class<out AppCompatActivity>, intentInflater: Intent.() -> Unit = NoOpIntentInflater) =
    context.openActivity(clazz, intentInflater)

/**
 * Starts the activity with no extras, through NoOpIntentInflater.
 */
fun startActivity(context: Context, clazz: Class<out AppCompatActivity>) = context.openActivity(clazz)

/**
 * A null text shows an empty toast instead of failing.
 */
fun showSuccessToast(context: Context, text: CharSequence?) = context.showSuccessToast(text ?: "")

fun showTipToast(context: Context, text: CharSequence?) = context.showTipToast(text ?: "")

fun showErrorToast(context: Context, text: CharSequence?) = context.showErrorToast(text ?: "")

@JvmName("resolveAttrDataOf")
fun resolveAttrData(attr: Int, context: Context): Int = attr.resolveAttrData(context)

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

/**
 * Property form of dpToPx(); each read converts again.
 */
val Int.dpToPx: Int get() = dpToPx()

fun Any.requireMessage(obj: Any?, msg: Any) {}

/** Runs [block], printing and swallowing what it throws. */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/** [block]'s result, or null when it throws. */
inline fun <T> tryOrNull(block: () -> T): T? = try {
    block()
} catch (e: Throwable) {
    e.printStackTrace()
    null
}
