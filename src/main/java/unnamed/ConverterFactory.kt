package unnamed

import retrofit2.converter.gson.GsonConverterFactory

/** The services' JSON converter (Gson). */
object ConverterFactory {
    @JvmStatic
    fun create(): GsonConverterFactory = GsonConverterFactory.create()
}
