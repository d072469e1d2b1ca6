/*
 * Handles a click on the expanded controller by acting on its media client, but only while the
 * activity's ڨ view is clickable.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class ExpandedControllerClickListener implements View.OnClickListener {
    public final ExpandedControllerActivity activity;

    public ExpandedControllerClickListener(ExpandedControllerActivity expandedControllerActivity) {
        this.activity = expandedControllerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.activity.ڨ.isClickable()) {
            com.google.android.gms.cast.framework.media.u5d2 mediaClient = this.activity.ذ();
            // With no client the click does nothing.
            if (mediaClient != null) {
                com.google.android.gms.common.internal.u5d6.ד("Must be called from the main thread.");
                // When the client's آ() returns true, a MediaClientTask built with code 0 goes to
                // the static أ; otherwise the static ת is called with 17 and null.
                if (mediaClient.آ()) {
                    com.google.android.gms.cast.framework.media.u5d2.أ(new MediaClientTask(mediaClient, 0));
                } else {
                    com.google.android.gms.cast.framework.media.u5d2.ת(17, null);
                }
            }
        }
    }
}
