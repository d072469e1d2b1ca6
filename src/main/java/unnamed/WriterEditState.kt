package unnamed

import com.evrato.talkmaster.en.model.WriterEditOption

/**
 * option is fixed at construction; only text can change later.
 */
class WriterEditState(
    option: WriterEditOption,
    text: String?,
) {
    @JvmField
    val option: WriterEditOption = option

    // The passed text is not kept; the state always starts without text
    @JvmField
    var text: String? = null
}
