package unnamed

import okhttp3.OkHttpClient

/** The app's shared OkHttp client. */
object OkHttpHolder {
    val instance: OkHttpClient by lazy { OkHttpClient() }
}
