package unnamed;

import java.io.InputStream;

/**
 * Provides a generic wrapper for InputStreams.
 */
public abstract class WrappedInputStream extends InputStream {

  /**
   * Not final, so it can change after construction.
   */
  public int limit;
  public final InputStream stream;

  /**
   * Creates a new WrappedInputStream, which wraps the given InputStream with the given limit.
   *
   * @param stream The InputStream to wrap.
   * @param limit The limit value.
   */
  public WrappedInputStream(InputStream stream, int limit) {
    this.stream = stream;
    this.limit = limit;
  }

  public int getLimit() {
    return limit;
  }

  public void setDelegateFlag(boolean flag) {
    // Any other stream type ignores the flag.
    if (stream instanceof org.bouncycastle.asn1.u628) {
      ((org.bouncycastle.asn1.u628) stream).מ(flag);
    }
  }

}
