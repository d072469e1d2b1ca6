/*
 * Every method except an exact "GET" or "HEAD" counts as having a body.
 */
package unnamed

object HttpMethods {
    @JvmStatic
    fun hasRequestBody(method: String): Boolean {
        return method != "GET" && method != "HEAD"
    }
}
