/*
 * A ViewCallback whose attach and detach handlers both do nothing.
 */
package unnamed;

import android.view.View;

public class EmptyViewListener implements ViewCallback {

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public void onViewDetached(View view) {

    }
}
