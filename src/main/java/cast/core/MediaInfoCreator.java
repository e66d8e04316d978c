/*
 * Rebuilds a FreeTrialPopupState from a headered Parcel record holding a MediaInfo, an item id, an
 * autoplay flag, three doubles, track ids and a custom data string at field ids 2 to 9. Missing
 * fields keep null, 0, 0.0 or false, and unknown ids are skipped.
 */
package cast.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import safeparcel.ParcelReader;

public final class MediaInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loop stops at the returned end position, and ensureAtEnd afterwards confirms the
        // parcel sits there.
        int end = ParcelReader.validateHeader(parcel);
        MediaInfo mediaInfo = null;
        long[] trackIds = null;
        String customData = null;
        double startTime = 0.0d;
        double duration = 0.0d;
        double preloadTime = 0.0d;
        int itemId = 0;
        boolean autoplay = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast takes the low 16 bits of the header as the id; '\b' and '\t' are ids 8
            // and 9.
            switch ((char) readInt) {
                case 2:
                    mediaInfo = ParcelReader.readParcelable(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case 3:
                    itemId = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    autoplay = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    startTime = ParcelReader.readDouble(parcel, readInt);
                    break;
                case 6:
                    duration = ParcelReader.readDouble(parcel, readInt);
                    break;
                case 7:
                    preloadTime = ParcelReader.readDouble(parcel, readInt);
                    break;
                case '\b':
                    trackIds = ParcelReader.readLongArray(parcel, readInt);
                    break;
                case '\t':
                    customData = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field id order, 2 through 9, so a new field must be added both
        // as a case and at the matching constructor position.
        return new FreeTrialPopupState(mediaInfo, itemId, autoplay, startTime, duration, preloadTime, trackIds, customData);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new FreeTrialPopupState[size];
    }
}
