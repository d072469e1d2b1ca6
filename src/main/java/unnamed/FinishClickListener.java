/*
 * Click listener that finishes the Activity held in context, whatever type value it was built
 * with.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    /**
     * Must be an Activity instance, since onClick casts it before calling finish.
     */
    public final Context context;
    public final int type;

    public FinishClickListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches act the same way: type 0 comes from DarkTitleBar, any other from TitleBar.
        switch (this.type) {
            case 0:
                Context context = this.context;
                // Throws when context is null, so finish is never reached with a missing context.
                Intrinsics.checkNotNullParameter(context, "$context");
                ((Activity) context).finish();
                return;
            default:
                Context titleBarContext = this.context;
                Intrinsics.checkNotNullParameter(titleBarContext, "$context");
                ((Activity) titleBarContext).finish();
                return;
        }
    }
}
