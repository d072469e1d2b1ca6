/*
 * Hands the activity's saved state to a saved-state registry: each save creates a fresh Bundle,
 * passes it to an object obtained from the activity to fill, then returns it.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

public class ActivitySavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final AppCompatActivity activity;

    public ActivitySavedStateProvider(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        final Bundle outState = new Bundle();
        activity.ح().ן(outState);
        return outState;
    }
}
