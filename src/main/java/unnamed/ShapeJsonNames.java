/*
 * Holds the option set for the JSON keys nm, mm and hd. Their order fixes the indexes 0, 1 and 2
 * that selectName returns.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapeJsonNames {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");
}
