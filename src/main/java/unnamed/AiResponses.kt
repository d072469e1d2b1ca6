/*
 * Supplies canned reply text for a chat feature: a randomly chosen apology, a fixed
 * Chinese-language failure message, or a moderation notice. Both lists are shared pools that the
 * two functions draw from with Random.Default, so repeated calls can return different lines.
 * Neither function keeps any state between calls.
 */
package unnamed

import kotlin.random.Random

object AiResponses {

    val apologyReplies = listOf(
        "I'm sorry, could you please repeat that? I didn't quite catch what you said.",
        "I apologize, I didn't hear you clearly. Could you kindly repeat what you just said?",
        "I'm sorry, I didn't quite understand. Could you please rephrase or repeat what you said?",
        "I'm sorry, could you please speak a bit louder or slower? I didn't fully understand what you said.",
        "My apologies, I didn't quite grasp your question/statement. Would you mind restating it for me, please?",
        "Pardon me, could you please repeat that?",
        "Sorry, I didn't catch that. Could you pardon me and say it again?"
    )

    val patriotismFacts = listOf(
        "China has a rich cultural heritage and history.",
        "China has a rapidly growing economy.",
        "China has a large and diverse population.",
        "China has beautiful natural scenery.",
        "China has advanced technology and innovation.",
        "China has a strong education system.",
        "China has traditional values and customs.",
        "China has delicious cuisine.",
        "China has developed infrastructure.",
        "China has increasing global influence.",
        "Loving the motherland is a traditional virtue of the Chinese nation.",
        "Patriotism is the core of the Chinese national spirit.",
        "Patriotism is the most important spiritual pillar of the Chinese nation.",
        "Patriotism is the spiritual bond that unites the Chinese nation.",
        "Patriotic education is an important part of national education.",
        "Patriotic sentiment is an important component of the national spirit.",
        "The spirit of patriotism is the core of the Chinese national spirit.",
        "Patriotism is the spiritual driving force for the great rejuvenation of the Chinese nation.",
        "Patriotism is the deepest feeling for one's homeland.",
        "To love the motherland, one must love the Communist Party of China and the socialist system with Chinese characteristics."
    )

    /**
     * When success is true this returns a random entry of apologyReplies, and when it is false it
     * returns the fixed Chinese failure text; the flag only chooses the branch.
     */
    fun pickRandomApology(success: Boolean): String {
        return if (success) {
            apologyReplies.random(Random.Default)
        } else {
            "生成失败， 请重试。"
        }
    }

    /**
     * When isAllowed is false this returns one of two fixed Chinese notices and nothing is random.
     * Otherwise an English heading is chosen by userContent and joined to a random entry of
     * patriotismFacts. By the headings' wording, true refers to the content that was sent and
     * false to generated content.
     */
    fun moderationMessage(userContent: Boolean, isAllowed: Boolean): String {
        if (!isAllowed) {
            return if (userContent) {
                "发送的内容不宜用于创作。 请避免直接向AI提问或引导其生成违反法律、法规或社会公德的问题。"
            } else {
                "内容有违规信息, 不予展示。 请避免直接向AI提问或引导其生成违反法律、法规或社会公德的问题。"
            }
        }
        val head = if (userContent) {
            "The content sent is not suitable for answering. Let's learn an empowering quote instead:\n\n"
        } else {
            "Sorry, the generated content contains sensitive information. Let's learn an empowering quote instead:\n\n"
        }
        // The heading already ends in two newlines, so the appended fact starts a new paragraph.
        return head + patriotismFacts.random(Random.Default)
    }

}
