package unnamed

import androidx.annotation.Keep

/**
 * The app/announcement reply: its title and content show in the dialog; announceCode is what
 * "下次不再提醒" stores.
 */
@Keep
class Announcement(val announceCode: String, val title: String?, val content: String?)
