/*
 * A deprecated callback pair notifying implementers of start and stop.
 */
package unnamed;

@Deprecated
public interface LifecycleListener {
  void onStart();

  void onStop();
}
