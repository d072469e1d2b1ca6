/*
 * Builds a path scaled by radius times interpolation, ending at the point angle degrees from the
 * vertical axis.
 */
package unnamed;

public class ArcPathEffect extends PathEffectBase {
   public ArcPathEffect() {
      super(10);
   }

   @Override
   public void buildPath(PathBuilder path, float angle, float interpolation, float radius) {
      path.reset(0.0F, radius * interpolation, 180.0F, 180.0F - angle);
      float endX = (float)(Math.sin(Math.toRadians((double)angle)) * (double)radius * (double)interpolation);
      // sin(90 − angle) equals cos(angle); with angle 90, radius 10 and interpolation 1 the line
      // ends at (10, 0).
      path.lineTo(endX, (float)(Math.sin(Math.toRadians((double)(90.0F - angle))) * (double)radius * (double)interpolation));
   }
}
