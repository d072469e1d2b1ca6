/*
 * Abstract base whose constructor passes null to its superclass and which defines a NONE constant
 * of zero.
 */
package unnamed;

public abstract class BaseCastListener extends com.google.android.gms.internal.cast.u5d7 implements com.google.android.gms.cast.framework.u5d8 {
    public static final int NONE = 0;
    protected BaseCastListener() {
        super(null);
    }
}
