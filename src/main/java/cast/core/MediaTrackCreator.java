/*
 * Rebuilds a MediaTrack from a headered Parcel record, reading ids 2 to 10 until the record end
 * and skipping unknown ids. Custom data arrives as a JSON string and is parsed only after the
 * whole record is read. A missing or unparsable string yields null custom data instead of an
 * exception.
 */
package cast.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import internal.CastHelpers;
import safeparcel.ParcelReader;

public final class MediaTrackCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        JSONObject customData;
        // The loop reads only up to this end position, which ensureAtEnd checks once the loop
        // finishes.
        int end = ParcelReader.validateHeader(parcel);
        String contentId = null;
        String contentType = null;
        String name = null;
        String language = null;
        ArrayList<String> roles = null;
        long id = 0;
        int type = 0;
        int subtype = 0;
        String customDataJson = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the id; '\b', '\t' and '\n' are ids
            // 8, 9 and 10.
            switch ((char) readInt) {
                case 2:
                    id = ParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    type = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    contentId = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    contentType = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    name = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    language = ParcelReader.readString(parcel, readInt);
                    break;
                case '\b':
                    subtype = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\t':
                    roles = ParcelReader.readStringList(parcel, readInt);
                    break;
                case '\n':
                    customDataJson = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        Pattern pattern = CastHelpers.PATTERN;
        // For example, "{\"k\":1}" becomes a JSONObject with key k, while "not json" throws
        // JSONException here and leaves customData null, so a bad payload still produces a track.
        if (customDataJson != null) {
            try {
                customData = new JSONObject(customDataJson);
            } catch (JSONException unused) {
                customData = null;
            }
        } else {
            customData = null;
        }
        // Arguments follow field id order 2 to 10, with field 10 replaced by its parsed
        // JSONObject.
        return new MediaTrack(id, type, contentId, contentType, name, language, subtype, roles, customData);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MediaTrack[size];
    }
}
