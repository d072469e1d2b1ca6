/*
 * Un-hides the list selection on the owner's drop-down list whenever a real item is selected, and
 * does nothing for an invalid position or the nothing-selected event.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final androidx.appcompat.widget.u5d3 owner;

    public SpinnerItemSelectedListener(androidx.appcompat.widget.u5d3 spinnerCompat) {
        this.owner = spinnerCompat;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // -1 is AdapterView.INVALID_POSITION; a null DropDownList in ٽ also leaves nothing to do.
        if (position != -1) {
            androidx.appcompat.widget.u5d3 spinner = owner;
            DropDownList dropDownList = spinner.ٽ;
            if (dropDownList != null) {
                dropDownList.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
