package unnamed

import com.evrato.talkmaster.en.moudle.chat.MessageCell

/**
 * The request's messages as one cell for the usage report (NetRepo.reportResult): their contents
 * joined line by line, under the role of the last one.
 */
fun List<MessageCell>.reportCell(): MessageCell =
    MessageCell(joinToString("\n") { it.content }, lastOrNull()?.role ?: MessageCell.ROLE_USER)
