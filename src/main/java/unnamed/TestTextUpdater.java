/*
 * Runnable that, when run, shows the builder's current text in the activity's tvResult view
 * through its binding. The two mode branches do the same work, so mode does not change the
 * outcome.
 */
package unnamed;

import com.evrato.talkmaster.en.databinding.ActivityTestBinding;
import com.evrato.talkmaster.en.ui.activity.TestActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TestTextUpdater implements Runnable {
    public final int mode;
    public final TestActivity activity;
    public final StringBuilder builder;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                TestActivity activity = this.activity;
                StringBuilder builder = this.builder;
                // Kotlin's Intrinsics checks throw on a null activity or builder before any view
                // is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$sb");
                ((ActivityTestBinding) activity.getBinding()).tvResult.setText(builder.toString());
                return;
            default:
                TestActivity otherActivity = this.activity;
                StringBuilder otherBuilder = this.builder;
                Intrinsics.checkNotNullParameter(otherActivity, "this$0");
                Intrinsics.checkNotNullParameter(otherBuilder, "$sb");
                ((ActivityTestBinding) otherActivity.getBinding()).tvResult.setText(otherBuilder.toString());
                return;
        }
    }

    public TestTextUpdater(TestActivity testActivity, StringBuilder sb, int i) {
        this.mode = i;
        this.activity = testActivity;
        this.builder = sb;
    }
}
