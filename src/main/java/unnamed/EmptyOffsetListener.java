/*
 * A shared, stateless AppBarLayout offset listener that ignores every offset change; reuse
 * INSTANCE.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class EmptyOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static final EmptyOffsetListener INSTANCE = new EmptyOffsetListener();

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int offset) {
    }
}
