/*
 * Once the activity's context is available, fetches the activity's delegate, calls a setup method
 * on it, then passes it the value looked up under the "androidx:appcompat" key.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class AppCompatDelegateInitializer implements ContextAvailableListener {
    public final AppCompatActivity activity;

    public AppCompatDelegateInitializer(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        androidx.appcompat.app.AppCompatDelegate delegate = activity.ح();
        delegate.ט();
        // Restore the delegate's state saved under the appcompat key
        delegate.כ(activity.پ.ב.א("androidx:appcompat"));
    }
}
