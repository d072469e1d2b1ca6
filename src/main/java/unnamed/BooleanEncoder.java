/*
 * A shared, stateless encoder that casts the value to Boolean and passes it to the target's ג
 * method.
 */
package unnamed;

import java.io.IOException;

public final class BooleanEncoder implements TypedEncoder {
  public static final BooleanEncoder INSTANCE = new BooleanEncoder();

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    ((com.google.firebase.encoders.u5d2) obj2).ג((Boolean) obj);
  }
}
