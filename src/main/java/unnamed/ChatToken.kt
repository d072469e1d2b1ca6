/*
 * Holds a token, its expiry time and its model, read from the JSON fields token, exp and model.
 * isValid parses exp with the shared dateFormat and compares the result with Time.instance.now().
 */
package unnamed

import com.brivaza.base.utils.Time
import com.google.gson.annotations.SerializedName as JsonField
import java.text.SimpleDateFormat
import java.util.Locale

data class ChatToken(
    @field:JsonField("token") val token: String,
    @field:JsonField("exp") val exp: String,
    @field:JsonField("model") val model: String
) {

    // true while the token stays valid for more than ten more seconds
    fun isValid(model: ChatModel): Boolean {
        val expiryTime = try {
            dateFormat.parse(this.exp).time
        } catch (e: Exception) {
            e.printStackTrace()
            // An exp that cannot be parsed becomes 0, so the check below fails and the token
            // counts as invalid.
            0L
        }
        // Example: an expiry 15000 ms after now passes, but one 10000 ms after now does not.
        return expiryTime - Time.instance.now() > 10 * 1000L
    }

    companion object {
        @JvmField
        val dateFormat = SimpleDateFormat("y-M-d H:m:s", Locale.CHINA)
    }
}
