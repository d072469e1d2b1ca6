/*
 * Reads one shape from JSON, optionally wrapped in an array: a closed flag plus vertex, in-tangent
 * and out-tangent point lists, each read with scale. It then turns consecutive vertices into cubic
 * curves starting at the first vertex, with a closing curve back to it when the flag is set.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser {

  /**
   * Shared instance; parse keeps all state in locals and static KEYS, so one object serves every
   * call.
   */
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  /**
   * The cases in parse use these names in this order: c for closed, v for vertices, i and o for
   * the tangent lists.
   */
  public static final JsonReader.u5d0 KEYS = JsonReader.u5d0.א("c", "v", "i", "o");

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    if (reader.د() == JsonReader.Token.BEGIN_ARRAY) {
      // Shape data may be wrapped in an array; the structure inside is the same.
      reader.ד();
    }

    boolean closed = false;
    reader.ה();
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    while (reader.ף()) {
      switch (reader.ػ(KEYS)) {
        case 0:
          closed = reader.צ();
          break;
        case 1:
          pointsArray = JsonPointReader.readPoints(reader, scale);
          break;
        case 2:
          inTangents = JsonPointReader.readPoints(reader, scale);
          break;
        case 3:
          outTangents = JsonPointReader.readPoints(reader, scale);
          break;
        default:
          reader.ؼ();
          reader.ؾ();
      }
    }
    reader.מ();

    if (reader.د() == JsonReader.Token.END_ARRAY) {
      reader.ם();
    }

    // All three lists are required though each may be empty; i and o need at least as many points
    // as v, or the loops go out of range.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    ShapeData shape;
    // No vertices give an open shape at the origin with no curves.
    if (pointsArray.isEmpty()) {
      shape = new ShapeData(
              new PointF(),
              false,
              Collections.<CubicCurveData>emptyList()
      );
    } else  {
      final int length = pointsArray.size();
      PointF vertex = pointsArray.get(0);
      PointF initialPoint = vertex;
      List<CubicCurveData> curves = new ArrayList<>(length);
      // Curve i runs from vertex i-1 to vertex i: its first control point joins vertex i-1 with
      // out tangent i-1, its second joins vertex i with in tangent i. Three vertices give two
      // curves, or three when closed.
      for (int i = 1; i < length; i++) {
        PointF cp0 = pointsArray.get(i);
        PointF cp1 = pointsArray.get(i - 1);
        PointF outTangent = outTangents.get(i - 1);
        PointF inTangent = inTangents.get(i);
        PointF shapeCP1 = PointUtils.add(cp1, outTangent);
        PointF shapeCP2 = PointUtils.add(cp0, inTangent);
        curves.add(new CubicCurveData(shapeCP1, shapeCP2, cp0));
      }
      // The closing curve joins the last vertex back to the first by the same rule.
      if (closed) {
        PointF cp0 = pointsArray.get(0);
        PointF cp1 = pointsArray.get(length - 1);
        PointF outTangent = outTangents.get(length - 1);
        PointF inTangent = inTangents.get(0);
        PointF shapeCP1 = PointUtils.add(cp1, outTangent);
        PointF shapeCP2 = PointUtils.add(cp0, inTangent);
        curves.add(new CubicCurveData(shapeCP1, shapeCP2, cp0));
      }
      shape = new ShapeData(initialPoint, closed, curves);
    }

    return shape;
  }
}
