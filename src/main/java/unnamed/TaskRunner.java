/*
 * Runs a Work task and returns the value it computes.
 */
package unnamed;

public interface TaskRunner {
  <T> T execute(Work<T> task);

  interface Work<T> {
    T compute();
  }
}
