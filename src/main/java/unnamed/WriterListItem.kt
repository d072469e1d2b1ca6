/*
 * Wraps one WriterModel so the writer list renders it with the MODULE view type.
 */
package unnamed

import com.evrato.talkmaster.en.model.WriterDataType
import com.evrato.talkmaster.en.model.WriterModel

/** A writer module row. */
class WriterListItem(val item: WriterModel) : ListItem {
    override fun type() = WriterDataType.MODULE
}
