/*
 * Describes a named shape path (its name, index, animated shape data and hidden flag), all fixed
 * at construction. toContent creates a ShapePathContent for the given drawable and layer and
 * passes this model to it. toString shows only the name and the index.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements ShapeModel {
    public final String name;
    public final int index;
    public final AnimatableShape shapeData;
    public final boolean hidden;

    public ShapePath(String name, int index, AnimatableShape shapeData, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapeData = shapeData;
        this.hidden = hidden;
    }

    @Override
    public String toString() {
        return "ShapePath{" + "name=" + name + ", index=" + index + '}';
    }

    @Override
    public DrawContent toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.u5d0 layer) {
        return new ShapePathContent(drawable, layer, this);
    }
}
