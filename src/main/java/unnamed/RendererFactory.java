/*
 * Declares how a Renderer2 engine is created from a Context and a RendererConfig.
 */
package unnamed;

import android.content.Context;

public interface RendererFactory {
    Renderer2 createEngine(Context context, RendererConfig rendererConfig);
}
