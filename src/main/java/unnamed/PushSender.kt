/*
 * Forwards each send to the bridge's sendMessage, always with this instance's channel and false as
 * the second argument.
 */
package unnamed

class PushSender(
    val pb: Bridge,
    val channel: MethodChannel?
) {

    fun send(
        args: List<String>?,
        type: String?,
        message: String?,
        session: String?
    ) {
        pb.sendMessage(
            channel,
            false,
            args,
            type,
            message,
            session
        )
    }

}
