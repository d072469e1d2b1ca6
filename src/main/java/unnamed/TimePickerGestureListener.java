/*
 * Gesture listener tied to a TimePickerView. Its double-tap handler only checks that the view is
 * present and never consumes the event.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

import java.util.Objects;

public class TimePickerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView timePickerView;
    
    public TimePickerGestureListener(TimePickerView timePickerView) {
        super();
        this.timePickerView = timePickerView;
    }
    
    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        TimePickerView timePickerView = this.timePickerView;
        // Throws NullPointerException if the listener was built with a null view; otherwise false
        // is always returned.
        Objects.requireNonNull(timePickerView);
        return false;
    }
}
