/*
 * Implements TypedEntry with start, stop and destroy callbacks that do nothing.
 */
package unnamed;

public class EmptyLifecycleCallbacks implements TypedEntry {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
