/*
 * Dialog fragment that creates one of two mediarouter dialog types, chosen by fullScreen, and
 * keeps it in dialog so the configuration-change and stop callbacks can reach it. Those callbacks
 * cast dialog by the current fullScreen value, so fullScreen must not change after onCreateDialog
 * has built the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

public class MediaRouteDialogFragment
        extends BaseDialog2 {
    public Dialog dialog;
    public androidx.mediarouter.media.u5d6 routeSelector;
    public boolean fullScreen;

    public MediaRouteDialogFragment() {
        this.fullScreen = false;
        setCancelable(true);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        called = true;
        Dialog dialog = this.dialog;
        // Before onCreateDialog runs, dialog is null and both callbacks do nothing.
        if (dialog != null) {
            if (this.fullScreen) {
                ((androidx.mediarouter.app.u5d2) dialog).ל();
            } else {
                ((androidx.mediarouter.app.u5d1) dialog).צ();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Dialog dialog = this.dialog;
        if (dialog != null && !this.fullScreen) {
            ((androidx.mediarouter.app.u5d1) dialog).ז(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.fullScreen) {
            Context context = getContext();
            // Only the full-screen dialog receives routeSelector; the other type is built from the
            // context alone.
            this.dialog = new androidx.mediarouter.app.u5d2(context);
            ((androidx.mediarouter.app.u5d2) this.dialog).י(this.routeSelector);
        } else {
            Context context = getContext();
            this.dialog = new androidx.mediarouter.app.u5d1(context);
        }
        return this.dialog;
    }
}
