/*
 * Implemented by objects that accept a new ShapeAppearanceModel through a setter.
 */
package unnamed;

public interface ShapeAppearanceTarget {
  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
