/*
 * Rebuilds a zal from a Parcel: createFromParcel reads headers until the end position, fills an
 * int, a String or a list of zam elements by field id, and builds zal from those three values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class ResponseFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.צ(parcel);
        int i = 0;
        String str = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id, while each reader
            // call still receives the full header.
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.ע(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.ט(parcel, header);
                    break;
                case 3:
                    arrayList = SafeParcelReader.ל(parcel, header, zam.CREATOR);
                    break;
                default:
                    SafeParcelReader.ץ(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ם(parcel, end);
        // Ids absent from the parcel leave their defaults, so zal can receive 0 and null.
        return new zal(i, str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zal[i];
    }
}
