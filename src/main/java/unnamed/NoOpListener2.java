/*
 * Implements every ListenableItem.Listener callback as an empty method, so a subclass overrides
 * only the events it needs.
 */
package unnamed;

public class NoOpListener2 implements ListenableItem.Listener {
    @Override
    public void onAttached(ListenableItem item) {
    }

    @Override
    public void onDetached(ListenableItem item) {
    }

    @Override
    public void onUpdated(ListenableItem item) {
    }

    @Override
    public void onRemoved(ListenableItem item) {
    }
}
