/*
 * Insets listener, shared through INSTANCE, that returns the insets object it is given unchanged,
 * neither consuming nor modifying any insets.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class InsetsPassThrough implements InsetsListener2 {
    public static final InsetsPassThrough INSTANCE = new InsetsPassThrough();

    @Override // unnamed.InsetsListener2
    public final ContentInfoBuilder onApplyWindowInsets(ContentInfoBuilder windowInsetsCompat) {
        WeakHashMap<View, ?> weakHashMap = ViewCompat.א;
        return windowInsetsCompat;
    }
}
