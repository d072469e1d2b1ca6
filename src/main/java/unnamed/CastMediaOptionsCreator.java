package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CastMediaOptionsCreator implements Parcelable.Creator{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.validateObjectHeader(parcel);
		boolean firstFlag = false;
		boolean secondFlag = false;
		String firstName = null;
		String secondName = null;
		IBinder binder = null;
		NotificationOptions notificationOptions = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The low 16 bits of the header hold the field id.
			switch ((char) header) {
				case '\u0002':
					firstName = SafeParcelReader.createString(parcel, header);
					continue;
				case '\u0003':
					secondName = SafeParcelReader.createString(parcel, header);
					continue;
				case '\u0004':
					binder = SafeParcelReader.readIBinder(parcel, header);
					continue;
				case '\u0005':
					notificationOptions = SafeParcelReader.createParcelable(parcel, header, NotificationOptions.CREATOR);
					continue;
				case '\u0006':
					firstFlag = SafeParcelReader.readBoolean(parcel, header);
					continue;
				case '\u0007':
					secondFlag = SafeParcelReader.readBoolean(parcel, header);
					continue;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					continue;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new CastMediaOptions(firstName, secondName, binder, notificationOptions, firstFlag, secondFlag);
	}

	@Override
	public final Object[] newArray(int i)
	{
		return new CastMediaOptions[i];
	}
}
