/*
 * Obtains an advertising identifier from the Google Play services identifier service, and reports
 * whether the com.android.vending package is installed. fetchOaid passes an explicit intent, the
 * caller's callback and an anonymous ServiceConnector.Callback to ServiceConnector.bindService.
 * The anonymous callback's onBind turns the bound IBinder into an AdvertisingIdInterface, sends
 * setLimitAdTracking(true), and returns the string from getId.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.github.gzuliyujiang.oaid.OAIDException;

public class OaidFetcher implements OaidProvider {
    public final Context context;

    public OaidFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void fetchOaid(final OaidCallback callback) {
        // A missing context or callback makes the call return at once, without binding and without
        // touching the callback.
        if (context == null || callback == null) {
            return;
        }
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        // setPackage makes the intent explicit, limiting the bind to the com.google.android.gms
        // package.
        intent.setPackage("com.google.android.gms");
        ServiceConnector.bindService(context, intent, callback, new ServiceConnector.Callback() {
            @Override
            public String onBind(IBinder service) throws OAIDException, RemoteException {
                int marker = AdvertisingIdInterface.Stub.MARKER;
                AdvertisingIdInterface gmsService;
                if (service == null) {
                    gmsService = null;
                } else {
                    // A binder in the same process yields its local AdvertisingIdInterface, and
                    // any other binder is wrapped in AdvertisingIdInterface.Stub.Proxy.
                    IInterface localInterface = service.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    if (localInterface != null && localInterface instanceof AdvertisingIdInterface) {
                        gmsService = (AdvertisingIdInterface) localInterface;
                    } else {
                        gmsService = new AdvertisingIdInterface.Stub.Proxy(service);
                    }
                }
                // setLimitAdTracking(true) is sent before getId, and a RemoteException from either
                // call propagates out of onBind.
                gmsService.setLimitAdTracking(true);
                return gmsService.getId();
            }
        });
    }

    @Override
    public boolean isGooglePlayInstalled() {
        if (context == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that and any
            // other exception map to false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return packageInfo != null;
        } catch (Exception e) {
            return false;
        }
    }
}
