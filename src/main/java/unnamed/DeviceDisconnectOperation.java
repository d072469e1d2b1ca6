/*
 * Singleton operation whose ז casts the client to CastClient and the listener to TaskSource. It
 * then calls ד on the u5d2 returned by the client's פ and completes the task with a null result.
 */
package unnamed;

import android.os.RemoteException;

public final class DeviceDisconnectOperation implements com.google.android.gms.common.api.internal.u5d5 {
    public static final DeviceDisconnectOperation INSTANCE = new DeviceDisconnectOperation();

    @Override
    public final void ז(Object client, Object listener) throws RemoteException {
        com.google.android.gms.common.internal.u5d1 apiClient = (CastClient) client;
        TaskSource taskSource = (TaskSource) listener;
        CastApi castApi = com.google.android.gms.cast.u5db.؋;
        com.google.android.gms.cast.internal.u5d2 device = (com.google.android.gms.cast.internal.u5d2) apiClient.פ();
        // The result is set only after ד returns, so if ד throws RemoteException the task is left
        // unset and the exception propagates.
        device.ד();
        taskSource.setResult(null);
    }
}
