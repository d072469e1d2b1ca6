/*
 * Click handler that takes the calendar's first visible item position from و(), adds one, and
 * passes the adapter's א result for that position to calendar.ي.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public class CalendarNextClickListener implements View.OnClickListener {
    public final MaterialCalendar calendar;
    public final com.google.android.material.datepicker.u5d4 adapter;

    public CalendarNextClickListener(MaterialCalendar materialCalendar, com.google.android.material.datepicker.u5d4 pagerAdapter) {
        this.calendar = materialCalendar;
        this.adapter = pagerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int nextPosition = this.calendar.و().findFirstVisibleItemPosition() + 1;
        // This guards the last item: with 12 items and item 11 visible, nextPosition is 12 and the
        // click does nothing.
        if (nextPosition < this.calendar.ڳ.getAdapter().getItemCount()) {
            this.calendar.ي(this.adapter.א(nextPosition));
        }
    }
}
