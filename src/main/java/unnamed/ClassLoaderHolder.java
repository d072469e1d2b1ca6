/*
 * The static initializer sets MARKER to zero, then looks up the class loader and discards the
 * result.
 */
package unnamed;

public final class ClassLoaderHolder {
  public static final int MARKER;

  static {
    MARKER = 0;
    ClassLoaderHolder.class.getClassLoader();
  }
}
