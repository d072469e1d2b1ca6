package unnamed

import okhttp3.Interceptor
import java.net.URLEncoder
import java.util.Collections
import java.util.LinkedHashMap

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): HttpResponse {
        // The cast throws ClassCastException unless the chain is a RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        realChain.let {
            val executeRequest = it.request
            val url = executeRequest.url
            val method = executeRequest.method
            val requestBody = executeRequest.body
            val tag = executeRequest.tags.toMap()
            val buildHeader = executeRequest.headers.newBuilder()
            val context = JaBaseApp.context
            buildHeader.add("channelName", AppInfoUtils.channelName(context))
            buildHeader.add("versionCode", AppInfoUtils.versionCode(context).toString())
            buildHeader.add("packageName", context.packageName)
            buildHeader.add("platformType", "2")
            buildHeader.add("distribution", TextConstants.getDistribution(context))
            val userAgent: String
            // If adding the raw user agent throws, for example on characters a header cannot
            // carry, the URL-encoded form is added instead.
            try {
                userAgent = UserAgentInterceptor.getUserAgent()
                buildHeader.add("User-Agent", userAgent)
            } catch (e: Exception) {
                buildHeader.add("User-Agent", URLEncoder.encode(UserAgentInterceptor.getUserAgent()))
            }
            // The rebuilt request keeps url, method, body and tags. A null url throws
            // IllegalStateException, and tags are copied into an unmodifiable map.
            return it.proceed(
                HttpRequest(
                    url ?: error("url == null"),
                    method, buildHeader.build(), requestBody,
                    if (tag.isEmpty()) emptyMap() else Collections.unmodifiableMap(
                        LinkedHashMap(
                            tag
                        )
                    )
                )
            )
        }

    }

}
