/*
 * Pairs a TaskSource with an integer kind, both fixed when constructed, on top of its superclass.
 */
package unnamed;

public final class TaskHolder extends com.google.android.gms.cast.internal.u5d1 {
  public final int kind;
  public final TaskSource source;

  public TaskHolder(TaskSource source, int kind) {
      super();
      this.kind = kind;
      this.source = source;
  }
}
