/*
 * Rebuilds an AdBreakInfo from a Parcel written in the safe-parcel layout. createFromParcel finds
 * the end offset of the object, then reads one int header per field until the parcel position
 * reaches that offset. The low 16 bits of each header give the field id: ids 2 through 8 are
 * stored into locals, and any other id is passed to SafeParcelReader.ץ with its header. Fields
 * that never appear keep their defaults of 0, null or false. After the loop, ם is called with the
 * end offset, and the seven values go to the AdBreakInfo constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdBreakInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long longField2 = 0;
        long longField4 = 0;
        String stringField3 = null;
        String[] stringsField6 = null;
        boolean boolField5 = false;
        boolean boolField7 = false;
        boolean boolField8 = false;
        // The loop below stops at this offset, so fields of any data that follows in the parcel
        // are not read.
        int end = SafeParcelReader.צ(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, so a header of 0x00100003
            // selects case 3.
            switch ((char) header) {
                case 2:
                    longField2 = SafeParcelReader.ף(parcel, header);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.ט(parcel, header);
                    break;
                case 4:
                    longField4 = SafeParcelReader.ף(parcel, header);
                    break;
                case 5:
                    boolField5 = SafeParcelReader.מ(parcel, header);
                    break;
                case 6:
                    stringsField6 = SafeParcelReader.י(parcel, header);
                    break;
                case 7:
                    boolField7 = SafeParcelReader.מ(parcel, header);
                    break;
                case 8:
                    boolField8 = SafeParcelReader.מ(parcel, header);
                    break;
                default:
                    SafeParcelReader.ץ(parcel, header);
                    break;
            }
        }
        // This runs only after the loop has reached the end offset.
        SafeParcelReader.ם(parcel, end);
        // Arguments follow field ids 2 through 8 in order.
        return new AdBreakInfo(longField2, stringField3, longField4, boolField5, stringsField6, boolField7, boolField8);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array with i empty slots, as Parcelable.Creator requires.
        return new AdBreakInfo[i];
    }
}
