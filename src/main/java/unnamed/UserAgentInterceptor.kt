package unnamed

/** The User-Agent the api requests carry (HttpInterceptor): the platform's http.agent. */
object UserAgentInterceptor {
    @JvmStatic
    fun getUserAgent(): String = System.getProperty("http.agent") ?: ""
}
