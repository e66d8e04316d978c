/*
 * Rebuilds a MediaPreview from a headered Parcel record by reading fields until the record's end
 * position and dispatching on each field's id. Ids it does not know are skipped. Fields absent
 * from the parcel stay null, and ensureAtEnd checks afterwards that reading stopped at the record
 * end.
 */
package cast.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import images.RemoteImage;
import safeparcel.ParcelReader;

public final class ImageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateHeader returns the record's end position, and the loop below reads only up to
        // it.
        int end = ParcelReader.validateHeader(parcel);
        String id = null;
        String name = null;
        ArrayList<String> values = null;
        String label = null;
        Uri uri = null;
        String description = null;
        String extra = null;
        Boolean flag = null;
        Boolean secondFlag = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting the field header to char keeps its low 16 bits as the field id, so a header
            // of 0x00080003 selects case 3; the character cases '\b', '\t' and '\n' are ids 8, 9
            // and 10.
            switch ((char) readInt) {
                case 2:
                    id = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    name = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    ParcelReader.readTypedList(parcel, readInt, RemoteImage.CREATOR);
                    break;
                case 5:
                    values = ParcelReader.readStringList(parcel, readInt);
                    break;
                case 6:
                    label = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    uri = ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case '\b':
                    description = ParcelReader.readString(parcel, readInt);
                    break;
                case '\t':
                    extra = ParcelReader.readString(parcel, readInt);
                    break;
                case '\n':
                    flag = ParcelReader.readBooleanObject(parcel, readInt);
                    break;
                case 11:
                    secondFlag = ParcelReader.readBooleanObject(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a record carrying extra
                    // fields still parses.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new MediaPreview(id, name, values, label, uri, description, extra, flag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MediaPreview[size];
    }
}
