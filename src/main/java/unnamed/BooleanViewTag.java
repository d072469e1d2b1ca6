/*
 * Adapts a boolean accessibility property of a view to the get, set and compare hooks of
 * ViewCompat.AccessibilityProperty, with reads and writes going through
 * ViewCompat.AccessibilityApi.
 */
package unnamed;

import android.view.View;

public class BooleanViewTag extends ViewCompat.AccessibilityProperty {
        public BooleanViewTag(int key, Class cls, int frameworkMinimumSdk) {
            super(key, cls, frameworkMinimumSdk);
        }

        @Override
        public Object getValue(View view) {
            return ViewCompat.AccessibilityApi.getBooleanProperty(view);
        }

        @Override
        public void setValue(View view, Object bool) {
            ViewCompat.AccessibilityApi.setBooleanProperty(view, (Boolean) bool);
        }

        @Override
        public boolean isDifferent(Object bool, Object bool2) {
            // Both values are cast to Boolean first, so a non-Boolean argument throws
            // ClassCastException before the inherited booleansEqual runs.
            return !booleansEqual((Boolean) bool, (Boolean) bool2);
        }
    }
