/*
 * Prebuilt Lottie JsonReader option set for matching the four font JSON keys.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class FontJsonNames {
  public static final JsonReader.Options NAMES = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
