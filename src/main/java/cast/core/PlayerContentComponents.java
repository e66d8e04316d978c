/*
 * Rebuilds a ContentMetadata from a headered Parcel record. It reads ids 2 to 11 until the record
 * end, skipping unknown ids, then creates a ContentMetadata and assigns each read value to its
 * field.
 */
package cast.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class PlayerContentComponents implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int type = 0;
        long startTime = 0;
        String id = null;
        String entity = null;
        String name = null;
        ContentContainer container = null;
        ArrayList items = null;
        int mode = 0;
        int startIndex = 0;
        boolean shuffle = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the id; '\b', '\t' and '\n' are ids
            // 8, 9 and 10.
            switch ((char) readInt) {
                case 2:
                    id = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    entity = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    type = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    name = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    container = ParcelReader.readParcelable(parcel, readInt, ContentContainer.CREATOR);
                    break;
                case 7:
                    mode = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\b':
                    // Field 8 is a list of FreeTrialPopupState records read through that type's
                    // CREATOR; if the field is absent, items stays null, not an empty list.
                    items = ParcelReader.readTypedList(parcel, readInt, FreeTrialPopupState.CREATOR);
                    break;
                case '\t':
                    startIndex = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\n':
                    startTime = ParcelReader.readLong(parcel, readInt);
                    break;
                case 11:
                    shuffle = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // All ten read values are assigned after construction, overwriting whatever the
        // constructor set for those fields, so an absent field ends as null, 0 or false.
        ContentMetadata contentMetadata = new ContentMetadata(0);
        contentMetadata.id = id;
        contentMetadata.entity = entity;
        contentMetadata.type = type;
        contentMetadata.name = name;
        contentMetadata.container = container;
        contentMetadata.mode = mode;
        contentMetadata.items = items;
        contentMetadata.startIndex = startIndex;
        contentMetadata.startTime = startTime;
        contentMetadata.shuffle = shuffle;
        return contentMetadata;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ContentMetadata[size];
    }
}
