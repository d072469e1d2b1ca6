package unnamed

import com.brivaza.base.ui.base.BaseDialog
import com.evrato.talkmaster.en.databinding.DialogVoiceSpeedBinding

/**
 * A dialog of the test menu's dialog tour (PlaceholderDialogSupplier): shows the voice-speed layout
 * as it is, with nothing bound.
 */
class PlaceholderDialog : BaseDialog<DialogVoiceSpeedBinding>()
