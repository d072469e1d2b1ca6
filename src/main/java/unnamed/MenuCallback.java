/*
 * Two-method contract for building an options menu with an inflater and reacting to a selected
 * menu item.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuCallback {

    public void onCreateMenu(Menu menu, MenuInflater inflater);

    public boolean onMenuItemSelected(MenuItem item);

}
