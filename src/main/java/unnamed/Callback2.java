/*
 * Callback variant whose single added method receives a result as a plain Object.
 */
package unnamed;

/**
 * 接收结果的回调函数
 */
public interface Callback2 extends Callback {
  void onResult(Object result);
}
