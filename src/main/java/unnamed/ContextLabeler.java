/*
 * Declares a callback that produces a String label from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextLabeler {
    String getLabel(Context context);
}
