/*
 * Holds optional style values. The dialog setting names delegate to these fields, so each group of
 * names shares one storage slot.
 */
package unnamed

import android.graphics.drawable.Drawable

class ShapeStyle {
    var visible: Boolean = false
    var strokeColor: Int? = null
    var backgroundColor: Int? = null
    var textColor: Int? = null
    var background: Drawable? = null
    var radius: Float? = null
    var borderColor: Int? = null
    var enabled: Boolean = true

    // The names the dialogs use for the same fields (BaseDialog reads them as window settings).
    var centered: Int? by ::textColor
    var gravity: Int? by ::textColor
    var ratio: Float? by ::radius
    var rootThemeResId: Int? by ::borderColor
    var dismissOnTouchOutside: Boolean by ::visible
    var dismissOnBackPressed: Boolean by ::enabled
    /**
     * Names share one field, so setting cancelable to false also makes enabled,
     * dismissOnBackPressed and canceledOnBackPressed false.
     */
    var cancelable: Boolean by ::enabled
    var canceledOnTouchOutside: Boolean by ::visible
    var canceledOnBackPressed: Boolean by ::enabled
}
