/*
 * Exposes a Boolean view property whose reads and writes go through ViewCompat.PlatformFlags on
 * the given view, and which detects changes with booleansEqual.
 */
package unnamed;

import android.view.View;

public class BooleanViewProperty
        extends ViewCompat.AccessibilityViewProperty<Boolean> {
    public BooleanViewProperty(int tagKey, Class<Boolean> type, int minSdk) {
        super(tagKey, type, minSdk);
    }

    @Override
    public Boolean getValue(View view) {
        return ViewCompat.PlatformFlags.getFlag(view);
    }

    @Override
    public void setValue(View view, Boolean value) {
        ViewCompat.PlatformFlags.setFlag(view, value);
    }

    /**
     * Reports a change whenever booleansEqual says the old and new values differ.
     */
    @Override
    public boolean areDifferent(Boolean oldValue, Boolean newValue) {
        return !booleansEqual(oldValue, newValue);
    }
}
