/*
 * Lists the JSON keys "nm", "hd" and "it" as a JsonReader.Options set, so a reader can match a
 * name to its index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapeKeys {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");
}
