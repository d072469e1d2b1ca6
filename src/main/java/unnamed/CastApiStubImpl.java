/*
 * Passes the superclass constructor one of eight values, each from a static ן() call on a
 * different class, chosen by the code n.
 */
package unnamed;

public final class CastApiStubImpl extends com.google.android.gms.internal.cast.u67d implements CastApiStub2 {
    public CastApiStubImpl(int n) {
        super(switch (n) {
            case 1 -> com.google.android.gms.internal.cast.u5e1.ן();
            case 2 -> com.google.android.gms.internal.cast.u5f0.ן();
            case 3 -> com.google.android.gms.internal.cast.u624.ן();
            case 4 -> com.google.android.gms.internal.cast.u62a.ן();
            case 5 -> com.google.android.gms.internal.cast.u631.ן();
            case 6 -> com.google.android.gms.internal.cast.u638.ן();
            case 7 -> com.google.android.gms.internal.cast.u63f.ן();
            // Any code outside 1 to 7, including 0 and negatives, falls back to this value.
            default -> com.google.android.gms.internal.cast.u5df.ן();
        });
    }
}
