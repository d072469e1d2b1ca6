/*
 * Client side of a binder interface that fetches a device id. Proxy2 wraps a remote IBinder.
 * getDeviceId writes the interface token, sends transaction code 1 and then reads back either a
 * remote exception or the id string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {

    String getDeviceId() throws RemoteException;

    public static abstract class Stub extends Binder implements IDeviceIdService {

        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        public static class Proxy2 implements IDeviceIdService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Flags 0 makes this a synchronous call, so the calling thread blocks until
                    // the remote side replies.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool in finally, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
