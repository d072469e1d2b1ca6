package unnamed

object EncodingFactory {
    // Chat models of the gpt-3.5-turbo/gpt-4 family: 3 tokens per message, 3 per request
    fun getEncoding(model: String): Encoding =
        Encoding.ChatFormat(BytePairTokenizer(ModelEncodingResolver.getEncodingForModel(model)), 3, 3)
}
