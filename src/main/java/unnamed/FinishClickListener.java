package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.camera.ui.views.TitleBar;

/**
 * Both type 0 and every other type finish the context. The context must be an Activity, or the
 * cast throws ClassCastException.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final Context context;
    public final int type;

    public FinishClickListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches act the same way. They differ only in which title bar's static field is
        // read.
        switch (this.type) {
            case 0:
                Context context = this.context;
                int i = DarkTitleBar.defaultValue;
                NullChecks.checkParameter(context, "$context");
                ((Activity) context).finish();
                return;
            default:
                Context titleBarContext = this.context;
                int value = TitleBar.defaultValue;
                NullChecks.checkParameter(titleBarContext, "$context");
                ((Activity) titleBarContext).finish();
                return;
        }
    }
}
