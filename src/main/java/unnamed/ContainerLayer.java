/*
 * Draws a layer's content through one ContentGroup built in the constructor, and hands bounds,
 * drawing and key-path resolution to that group. The ל and מ overrides read values straight from
 * the layer models rather than from the group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

/**
 * Layer that draws its shapes through a single content group and falls back to the
 * parent layer's model values when its own are missing.
 */
public class ContainerLayer extends BaseLayer {
  public final ContentGroup contentGroup;
  public final CompositionLayer parentLayer;

  public ContainerLayer(LottieDrawable lottieDrawable, Layer layerModel, CompositionLayer parentLayer) {
    super(lottieDrawable, layerModel);
    this.parentLayer = parentLayer;

    ShapeGroup contentGroupModel = new ShapeGroup("__container", layerModel.א, false);
    contentGroup = new ContentGroup(lottieDrawable, this, contentGroupModel);
    // Both lists passed to setContents are empty, so the group starts with no content from outside
    // itself.
    contentGroup.setContents(Collections.emptyList(), Collections.emptyList());
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // The superclass call runs first so that boundsMatrix holds this layer's transform when the
    // content group measures against it.
    super.getBounds(outBounds, parentMatrix, applyParents);
    contentGroup.getBounds(outBounds, boundsMatrix, applyParents);
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // The matrix and alpha from the base class go straight to the group; this layer adds nothing
    // of its own here.
    contentGroup.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public TextProperties ל() {
    final var textProperties = layerModel.צ;
    // Example: a layer whose own צ is null returns its parent's צ, which may itself be null.
    return textProperties != null ?  textProperties : parentLayer.layerModel.צ;
  }

  @Override
  public EffectProperties מ() {
    final var effectProperties = layerModel.ק;
    return effectProperties != null ?  effectProperties : parentLayer.layerModel.ק;
  }

  /**
   * Key paths below this layer are matched only against the group's contents, at the same depth.
   */
  @Override
  public void resolveChildKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    contentGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
  }
}
