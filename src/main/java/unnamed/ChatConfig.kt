package unnamed

/**
 * How ChatRepo runs one streamed chat: the chat token from message/token, how many times a stream
 * that failed before its first chunk is opened again, and the stream's logging (debug flag, log
 * level). TalkLogic's ChatModelConfig and TranslateVm's ChatParams are this class.
 */
class ChatConfig(
    val token: String,
    val retryCount: Int = 3,
    val debug: Boolean = false,
    val logLevel: Int = 4,
)
