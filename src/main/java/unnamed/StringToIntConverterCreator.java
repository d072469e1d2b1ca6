/*
 * Rebuilds a zaa from a Parcel: createFromParcel reads field headers up to the object's end
 * position, takes an int from id 1 and a nested StringToIntConverter from id 2, and builds zaa
 * from both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.צ(parcel);
        int i = 0;
        StringToIntConverter stringToIntConverter = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id; ids other than 1 and
            // 2 go to a separate reader call.
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.ע(parcel, header);
                    break;
                case 2:
                    stringToIntConverter = SafeParcelReader.ח(parcel, header, StringToIntConverter.CREATOR);
                    break;
                default:
                    SafeParcelReader.ץ(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ם(parcel, end);
        // If an id never appears, zaa gets its default, 0 or a null converter.
        return new zaa(i, stringToIntConverter);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zaa[i];
    }
}
