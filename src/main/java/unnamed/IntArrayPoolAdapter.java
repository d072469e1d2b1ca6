/*
 * Tells an array pool how to create and measure int arrays; getBytesPerElement reports
 * Integer.SIZE / Byte.SIZE = 32 / 8 = 4 bytes per element.
 */
package unnamed;

public final class IntArrayPoolAdapter implements ArrayPool<int[]> {
  @Override
  public int[] newArray(int length) {
    return new int[length];
  }

  @Override
  public int getArrayLength(int[] array) {
    return array.length;
  }

  @Override
  public String getPoolName() {
    return "IntegerArrayPool";
  }

  @Override
  public int getBytesPerElement() {
    return Integer.SIZE / Byte.SIZE;
  }
}
