/*
 * Recreates zzs objects from a Parcel written in the SafeParcel layout. createFromParcel reads the
 * header to find where the object ends, then loops over tagged fields. It stores each known field
 * by its id, skips unknown ones, and checks the end position before building the object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzs;

public final class SafeParcelCreator implements Parcelable.Creator {
  public SafeParcelCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields absent from the parcel keep these defaults, false for the flags and null for the
    // string and binder.
    boolean firstFlag = false;
    IBinder binder = null;
    boolean secondFlag = false;
    String value = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits of the header, which hold the field id. Ids 1 to 4 map
      // to the string, the binder and the two flags.
      switch ((char) header) {
        case '\001':
          value = SafeParcelReader.createString(parcel, header);
          break;
        case '\002':
          binder = SafeParcelReader.readIBinder(parcel, header);
          break;
        case '\003':
          firstFlag = SafeParcelReader.readBoolean(parcel, header);
          break;
        case '\004':
          secondFlag = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          // Skipping unknown ids lets parcels that carry extra fields still be read.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzs(value, binder, firstFlag, secondFlag);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzs[i];
  }
}
