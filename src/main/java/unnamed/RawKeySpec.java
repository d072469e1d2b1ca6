/*
 * Empty implementation of KeySpec, which declares no methods of its own.
 */
package unnamed;

import java.security.spec.KeySpec;

public class RawKeySpec implements KeySpec {
}
