/*
 * Callback that receives a View together with a flag for its new visibility.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityListener {

    void onVisibilityChanged(View view, boolean visible);
}
