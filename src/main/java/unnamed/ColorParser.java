/*
 * Reads a color from JSON as three or four numbers, optionally wrapped in an array, and packs them
 * into an ARGB int.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ColorParser implements ValueParser<Integer> {
  public static final ColorParser INSTANCE = new ColorParser();

  @Override
  public Integer parseColor(JsonReader jsonReader, float scale) throws IOException {
    boolean isArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      jsonReader.beginArray();
    }
    double red = jsonReader.nextDouble();
    double green = jsonReader.nextDouble();
    double blue = jsonReader.nextDouble();
    // Alpha is optional: when the next token is not a number it defaults to 1.0, which becomes 255
    // when the RGB values are scaled.
    double alpha = jsonReader.peek() == JsonReader.Token.NUMBER ? jsonReader.nextDouble() : 1.0d;
    if (isArray) {
      jsonReader.endArray();
    }
    // Components given in 0..1 are scaled to 0..255
    if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
      // All three must be at most 1, so one value above 1, as in [2, 0.5, 0.5], leaves every
      // component unscaled.
      red *= 255.0d;
      green *= 255.0d;
      blue *= 255.0d;
      // Alpha is scaled only together with RGB and only when it is itself at most 1, so [0.5, 0.5,
      // 0.5, 128] keeps alpha 128.
      if (alpha <= 1.0d) {
        alpha *= 255.0d;
      }
    }
    // The int casts truncate, so 0.5 * 255 = 127.5 becomes 127.
    return Integer.valueOf(
        Color.argb((int) alpha, (int) red, (int) green, (int) blue));
  }
}
