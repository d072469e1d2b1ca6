/*
 * Adds app identification headers to every outgoing OkHttp request: channel, version code, package
 * name, platform type, distribution and User-Agent. It then sends the rebuilt request on down the
 * chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder

class HttpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        chain.let {
            val executeRequest = it.request()
            val url = executeRequest.url
            val method = executeRequest.method
            val requestBody = executeRequest.body
            // The builder starts from the request's existing headers, and add appends rather than
            // replaces, so a header already present gains a second value.
            val buildHeader = executeRequest.headers.newBuilder()
            val context = AppContextHolder.getContext()
            buildHeader.add("channelName", AppInfoUtils.getChannelName(context))
            buildHeader.add("versionCode", AppInfoUtils.versionCode(context).toString())
            buildHeader.add("packageName", context.packageName)
            buildHeader.add("platformType", "2")
            buildHeader.add("distribution", TextConstants.getDistribution(context))
            val userAgent: String
            try {
                userAgent = UserAgentInterceptor.getUserAgent()
                buildHeader.add("User-Agent", userAgent)
            } catch (e: Exception) {
                // If fetching or adding the User-Agent throws, such as when OkHttp rejects
                // characters it does not allow in a header value, the value is fetched again and
                // added URL-encoded.
                buildHeader.add("User-Agent", URLEncoder.encode(UserAgentInterceptor.getUserAgent()))
            }
            // The rebuilt request keeps url, method, body and tags.
            return it.proceed(executeRequest.newBuilder().headers(buildHeader.build()).build())
        }

    }

}
