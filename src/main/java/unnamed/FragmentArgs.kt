package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Puts [value] under [key] in the fragment's arguments, creating them when absent. */
fun Fragment.putArg(key: String, value: Long) {
    (arguments ?: Bundle().also { arguments = it }).putLong(key, value)
}

/** True for a null or empty message. */
fun String?.isEmptyMsg(): Boolean = isNullOrEmpty()
