/*
 * Abstract base that passes null to its superclass constructor, so subclasses need supply no
 * argument.
 */
package unnamed;

public abstract class CastListenerBase extends com.google.android.gms.internal.cast.u5d7
        implements com.google.android.gms.cast.framework.u5e3 {
    public static final int DEFAULT_FLAGS = 0;

    protected CastListenerBase() {
        super(null);
    }
}
