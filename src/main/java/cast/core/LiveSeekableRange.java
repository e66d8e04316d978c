/*
 * Holds a seekable range as start and end values plus two live-edge flags, compared and hashed by
 * all four and written into a Parcel as fields 2 to 5. The constructor clamps both values at zero,
 * so negative input never reaches the fields or the parcel.
 */
package cast.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import internal.CastLogger;
import safeparcel.ParcelableBase;
import writer.ParcelWriter;

public final class LiveSeekableRange extends ParcelableBase {
    public static final CastLogger LOG_TAG;
    public static final Parcelable.Creator<LiveSeekableRange> CREATOR;
    public final long start;
    public final long end;
    public final boolean liveEdge;
    public final boolean moveToLiveEdge;

    static {
        CastLogger logger = new CastLogger("MediaLiveSeekableRange", null);
        LOG_TAG = logger;
        CREATOR = new LiveSeekableRangeCreator();
    }

    public LiveSeekableRange(long start, long end, boolean liveEdge, boolean moveToLiveEdge) {
        // For example, a start of -5000 becomes 0 while 3000 stays 3000; the end is clamped the
        // same way but independently, so start may still exceed end.
        this.start = Math.max(start, 0L);
        this.end = Math.max(end, 0L);
        this.liveEdge = liveEdge;
        this.moveToLiveEdge = moveToLiveEdge;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveSeekableRange)) {
            return false;
        }
        LiveSeekableRange liveSeekableRange = (LiveSeekableRange) obj;
        return this.start == liveSeekableRange.start && this.end == liveSeekableRange.end && this.liveEdge == liveSeekableRange.liveEdge && this.moveToLiveEdge == liveSeekableRange.moveToLiveEdge;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.start), Long.valueOf(this.end), Boolean.valueOf(this.liveEdge), Boolean.valueOf(this.moveToLiveEdge)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Each long follows a field header giving its id and size 8, the byte size of the long
        // written after it.
        ParcelWriter.writeFieldHeader(parcel, 2, 8);
        parcel.writeLong(this.start);
        ParcelWriter.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(this.end);
        boolean isLiveEdge = this.liveEdge;
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        // Both flags are encoded as int 1 or 0 with size 4; the two ternaries differ in form but
        // give the same mapping.
        parcel.writeInt(true == isLiveEdge ? 1 : 0);
        boolean moveToEdge = this.moveToLiveEdge;
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(true != moveToEdge ? 0 : 1);
        ParcelWriter.finishHeader(parcel, header);
    }
}
