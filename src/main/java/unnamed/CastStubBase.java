/*
 * Abstract base that holds a castState field and implements MessageContract for its subclasses.
 */
package unnamed;

public abstract class CastStubBase extends com.google.android.gms.internal.cast.u67e implements MessageContract {
    public com.google.android.gms.internal.cast.u67c castState;

    public CastStubBase() {
        int state = com.google.android.gms.internal.cast.u67c.ד;
        throw null;
    }
}
