/*
 * Sets an accessibility hint on a view: the platform delegate fills the node info first, then one
 * of two picker strings is chosen from the MaterialCalendar by whether ڵ is visible.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;
import com.evrato.talkmaster.en.R;

public class YearToggleAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final MaterialCalendar calendar;

    public YearToggleAccessibilityDelegate(MaterialCalendar materialCalendar) {
        this.calendar = materialCalendar;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        String hint;
        // Runs first so that setHintText below has the last word on the hint.
        this.platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        MaterialCalendar materialCalendar = this.calendar;
        // Visibility 0 is View.VISIBLE; INVISIBLE or GONE selects the day-selection string.
        if (materialCalendar.ڵ.getVisibility() == 0) {
            hint = materialCalendar.ת(R.string.mtrl_picker_toggle_to_year_selection);
        } else {
            hint = materialCalendar.ת(R.string.mtrl_picker_toggle_to_day_selection);
        }
        nodeInfo.setHintText(hint);
    }
}
