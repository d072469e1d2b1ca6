/*
 * Defers one call: run passes the stored list and the constant 4 to a static helper.
 */
package unnamed;

import java.util.ArrayList;

public class ListRunnable implements Runnable {
    public final ArrayList items;

    public ListRunnable(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public void run() {
        androidx.fragment.app.u5e8.מ(this.items, 4);
    }
}
