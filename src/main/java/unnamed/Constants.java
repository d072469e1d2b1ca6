/*
 * Exposes one public int constant, DEFAULT_VALUE, fixed at 0.
 */
package unnamed;

import java.util.logging.Logger;

public final class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.getLogger(Constants.class.getName());
    }

}
