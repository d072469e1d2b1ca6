/*
 * Converts an IBinder into a FlagProvider.
 */
package unnamed;

public abstract class FlagProviderStub extends BinderBase implements FlagProvider {
  public static FlagProvider asInterface(android.os.IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    // A binder in the same process returns its local FlagProvider directly, and any other binder
    // is wrapped in a FlagProviderProxy. A null binder yields null.
    android.os.IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
    return queryLocalInterface instanceof FlagProvider ? (FlagProvider) queryLocalInterface
        : new FlagProviderProxy(iBinder);
  }
}
