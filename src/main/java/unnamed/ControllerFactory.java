/*
 * Builds a Controller from an Android context and a renderer configuration.
 */
package unnamed;

import android.content.Context;

public abstract interface ControllerFactory {
    public abstract Controller create(Context context, RendererConfig rendererConfig);
}
