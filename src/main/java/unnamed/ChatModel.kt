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

    /** Callers fall back to GLM4_AIRX when this flag is set (WriterVm, TranslateVm). */
    val isUnavailable: Boolean get() = supportsStreaming

    companion object {
        @JvmField
        val GLM4_AIRX: ChatModel = ChatModel(modelName = "glm-4-airx",
                provider = RequestBodyBuilder,
                supportsTools = false,
                supportsStreaming = false)

        @JvmField
        val DEFAULT: ChatModel = GLM4_AIRX

        @JvmField
        val EMPTY: ChatModel? = null

    }
}

/** The request-body builder AppConfig names when it builds a ChatModel from the server's model. */
typealias ModelProvider = RequestBodyBuilder
