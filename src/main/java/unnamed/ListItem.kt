package unnamed

import com.evrato.talkmaster.en.model.WriterDataType

/** A row of the writer catalogue (Find tab): a group title or a writer module. */
interface ListItem {
    fun type(): WriterDataType
}

/** A group title row. */
class TitleItem(val title: String) : ListItem {
    override fun type() = WriterDataType.TITLE
}
