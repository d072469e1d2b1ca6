/*
 * Counts chat tokens for messages with a byte-pair tokenizer built for the gpt-3.5-turbo encoding.
 * initialize starts loading on a background thread unless a tokenizer exists or loading is
 * underway. Until encoding is set, counting falls back to content length in characters. Each
 * message costs the encoding's per-message overhead plus the token counts of its role and content,
 * and a whole list adds the per-request overhead once.
 */
package unnamed

import android.content.Context
import com.evrato.talkmaster.en.moudle.chat.MessageCell
import kotlin.concurrent.thread

object TokenCounter : ContextInitializer {
    var tokenizer: BytePairTokenizer? = null
    var encoding: Encoding? = null
    private var initializing = false

    override fun initialize(context: Context) {
        if (tokenizer == null && !initializing) {
            initializing = true
            thread {
                initTokenizer()
            }
        }
    }

    private fun initTokenizer() {
        try {
            tokenizer = BytePairTokenizer(
                ModelEncodingResolver.getEncodingForModel("gpt-3.5-turbo")
            )
            // encoding is assigned only after tokenizer succeeds, so the counters treat a non-null
            // encoding as the sign that tokenizer!! is set.
            encoding = EncodingFactory.getEncoding("gpt-3.5-turbo")
        } finally {
            // If loading throws, the flag still resets, so a later initialize call can start
            // another attempt.
            initializing = false
        }
    }

    fun countTokens(messages: List<MessageCell>): Int {
        encoding?.let { enc ->
            val tok = tokenizer!!
            var total = 0
            for (m in messages) {
                var msg = (enc as Encoding.ChatFormat).perMessage
                if (m.role != null) msg += tok.encode(m.role).size
                if (m.content != null) msg += tok.encode(m.content).size
                total += msg
            }
            total += (enc as Encoding.ChatFormat).perRequest

            return total
        }
        // Without a loaded encoding, fall back to the character count
        return messages.sumOf { countMessageTokens(it) }
    }

    fun count(messages: List<MessageCell>): Int = countTokens(messages)

    fun countMessageTokens(message: MessageCell): Int {
        encoding?.let { enc ->
            val tok = tokenizer!!
            var count = (enc as Encoding.ChatFormat).perMessage
            if (message.role != null) count += tok.encode(message.role).size
            if (message.content != null) count += tok.encode(message.content).size

            return count
        }
        return message.content.length
    }
}
