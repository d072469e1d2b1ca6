/*
 * Defines a callback that takes a view and an insets value and returns a vk1 result.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    vk1 applyInsets(View view, vk1 insets);
}
