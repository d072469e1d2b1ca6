/*
 * Holds an intent, an activity and a request code so a later run call starts that intent for a
 * result from the activity; with a null intent run does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityAction extends BaseAction {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public StartActivityAction(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        final Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
