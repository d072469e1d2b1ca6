/*
 * Holds the option names "ef", "nm" and "v" for a Lottie JsonReader, plus a shape path and four
 * animatable values as public fields, with no parsing code of its own.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapeParser {
    public static final JsonReader.Options EF_OPTIONS = JsonReader.Options.of("ef");
    public static final JsonReader.Options NAME_VALUE_OPTIONS = JsonReader.Options.of("nm", "v");
    public PathValue shapePath;
    public AnimatableValue positionValue;
    public AnimatableValue rotationValue;
    public AnimatableValue scaleValue;
    public AnimatableValue opacityValue;
}
