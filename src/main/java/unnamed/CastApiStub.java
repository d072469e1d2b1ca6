/*
 * Chooses one of five values for the superclass constructor from switchId: ids 1, 2, 3 and 4 each
 * select their own value, and any other id gets the fifth.
 */
package unnamed;

public final class CastApiStub extends com.google.android.gms.internal.cast.u67d implements MessageContract {
    public CastApiStub(int switchId) {
        super(switchId != 1 ? (switchId != 2 ? (switchId != 3 ? (switchId != 4 ? com.google.android.gms.internal.cast.u5f1.ן() : com.google.android.gms.internal.cast.u640.ן()) : com.google.android.gms.internal.cast.u639.ן()) : com.google.android.gms.internal.cast.u632.ן()) : com.google.android.gms.internal.cast.u62b.ן());


    }
}
