package unnamed

import androidx.annotation.Keep

/**
 * The app/announcement reply; announceCode is what "下次不再提醒" stores.
 */
@Keep
class Announcement(val announceCode: String)
