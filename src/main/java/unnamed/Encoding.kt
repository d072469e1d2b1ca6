package unnamed

/**
 * A model's token encoding. ChatFormat adds the fixed token overhead a chat model charges per
 * message and per request.
 */
interface Encoding {
    fun encode(text: String): List<Int>

    class ChatFormat(val tokenizer: BytePairTokenizer, val perMessage: Int, val perRequest: Int) : Encoding {
        override fun encode(text: String): List<Int> = tokenizer.encode(text)
    }
}
