/*
 * A one-method contract: callers free an object's resources by calling release.
 */
package unnamed

public interface Releasable{
  fun release()
}
