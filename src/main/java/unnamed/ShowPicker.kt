package unnamed

import androidx.fragment.app.Fragment
import com.brivaza.base.ui.dialogs.SelectListDialog

/**
 * Shows a list to pick one item from (LogicTestFragment's appearance picker); convert gives each
 * item's label, onChange gets the picked index and item.
 */
fun <T> Fragment.showPicker(items: List<T>, convert: (T) -> String, onChange: (Int, T) -> Unit) {
    SelectListDialog.create(items, null, convert = convert, onChange = onChange)
        .show(childFragmentManager, "picker")
}
