package unnamed

import kotlin.random.Random

/**
 * Chooses the [Random] implementation depending on the Android SDK level.
 */
open class PlatformRandomProvider : RandomSource() {
    override fun createRandom(): Random {
        val sdkInt = SdkVersion.sdkInt
        return if (sdkInt != null && sdkInt < 34) RandomHolder() else SecureRandomImpl();
    }

    object SdkVersion {
        // Read reflectively; null when unavailable or not positive.
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

}
