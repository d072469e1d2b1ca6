package unnamed;

/**
 * Callback that receives one result whose type is bounded by Result2.
 */
public interface ResultCallback2<R extends Result2> {
  void onResult(R result);
}
