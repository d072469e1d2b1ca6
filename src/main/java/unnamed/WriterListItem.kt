package unnamed

import com.evrato.talkmaster.en.model.WriterDataType
import com.evrato.talkmaster.en.model.WriterModel

/** A writer module row; FindFragment reads it as item, the view holder as model. */
class WriterListItem(val item: WriterModel) : ListItem {
    val model: WriterModel get() = item

    override fun type() = WriterDataType.MODULE
}
