/*
 * Receives binder calls for the remote display session callback interface named in the constructor
 * and handles only transaction code 1. That call reads one int, checks the parcel, and logs
 * onRemoteDisplayEnded. Any other code returns false, which marks the call as unhandled.
 */
package unnamed;

import android.os.Parcel;

import java.util.Objects;

public final class CastRemoteDisplayStub extends com.google.android.gms.internal.cast.u5d7 {
    public final RemoteDisplaySession callback;

    public CastRemoteDisplayStub(RemoteDisplaySession callback) {
        super("com.google.android.gms.cast.remote_display.ICastRemoteDisplaySessionCallbacks");
        this.callback = callback;
    }

    @Override
    public final boolean ٳ(int code, Parcel parcel, Parcel reply, int flags) {
        Parcel datapos;

        Parcel datapos2;
        boolean t = false;
        if (code != 1) {
            return false;
        }
        datapos = parcel;
        datapos2 = datapos;
        // The int is read and discarded; it has to be consumed before ParcelChecks.ensureFullyRead
        // looks at the parcel.
        datapos2.readInt();
        ParcelChecks.ensureFullyRead(datapos2);
        RemoteDisplaySession.logger.debug("onRemoteDisplayEnded");
        Objects.requireNonNull(this.callback);
        t = true;

        return t;
    }
}
