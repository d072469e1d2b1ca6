/*
 * Builds a u67d whose superclass argument is chosen by the code d. Values 1 to 5 each pick one of
 * five sources, and any other value falls back to u5e5.
 */
package unnamed;

public final class CastApiWrapper extends com.google.android.gms.internal.cast.u67d implements CastApiStub2 {
    public CastApiWrapper(int d) {
        // Example: d = 3 passes u62d.ן(), while d = 0 and d = 7 both pass u5e5.ן().
        super(d == 1 ? com.google.android.gms.internal.cast.u60b.ן()
                : d == 2 ? com.google.android.gms.internal.cast.u626.ן()
                : d == 3 ? com.google.android.gms.internal.cast.u62d.ן()
                : d == 4 ? com.google.android.gms.internal.cast.u634.ן()
                : d == 5 ? com.google.android.gms.internal.cast.u63b.ן()
                : com.google.android.gms.internal.cast.u5e5.ן());
    }
}
