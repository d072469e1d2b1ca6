/*
 * Updates the fragment's character counter on every text change, showing the current length over
 * the fragment's maximum input length. For example, 12 characters with a limit of 500 shows
 * "12/500". Only onTextChanged does any work.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.evrato.talkmaster.en.ui.fragment.home.TranslateFragment

class CharCountWatcher(
    val fragment: TranslateFragment
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        if (s == null) return
        fragment.binding.tvCount.text = "${s.toString().length}/${fragment.maxInputLength}"
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
