/*
 * Plain holder for bot name, optional bot id, user name and user info.
 */
package unnamed

class BotUserInfo(
    val botName: String,
    val botId: String?,
    val userName: String,
    val userInfo: String,
)
