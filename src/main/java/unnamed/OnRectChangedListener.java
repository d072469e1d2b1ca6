/*
 * Single-method callback interface that is handed a Rect.
 */
package unnamed;

import android.graphics.Rect;

public interface OnRectChangedListener {
    public void onRectChanged(Rect rect);
}
