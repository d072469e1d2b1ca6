package unnamed

/**
 * Represents various chat models with predefined model names.
 *
 * @property modelName The name of the model.
 */
class ChatModel(val modelName: String,
                val provider: ChatMessageApi,
                val supportsTools: Boolean = false,
                val supportsStreaming: Boolean = false) {

    companion object {
        @JvmField
        val GLM4_AIRX: ChatModel = ChatModel(modelName = "glm-4-airx",
                provider = ChatMessageApi.RequestBodyBuilder,
                supportsTools = false,
                supportsStreaming = false)

        @JvmField
        val EMPTY: ChatModel? = null

    }
}
