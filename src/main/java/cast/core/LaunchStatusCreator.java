/*
 * Rebuilds a MediaStatus from a headered Parcel record of up to 21 fields with ids 2 to 22,
 * reading until the record's end and skipping ids it does not recognise. Fields missing from the
 * parcel keep their defaults: null for objects, 0 or 0.0 for numbers and false for flags. The
 * field ids follow the MediaStatus constructor's argument order, so id 2 is its first argument and
 * id 22 its last.
 */
package cast.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class LaunchStatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds the loop, and ensureAtEnd checks afterwards that reading
        // stopped there.
        int end = ParcelReader.validateHeader(parcel);
        // The locals are declared in a different order from the ids, so match them to fields by
        // the case labels, not by position.
        MediaInfo mediaInfo = null;
        long sessionId = 0;
        long[] activeTrackIds = null;
        String customData = null;
        ArrayList items = null;
        StatusExtension statusExtension = null;
        GoalsViewModel goalsViewModel = null;
        LiveSeekableRange liveSeekableRange = null;
        ContentMetadata contentMetadata = null;
        int currentItemId = 0;
        int playerState = 0;
        int idleReason = 0;
        boolean muted = false;
        int loadingItemId = 0;
        int preloadedItemId = 0;
        int repeatMode = 0;
        boolean playingAd = false;
        double volume = 0.0d;
        double playbackRate = 0.0d;
        long streamPosition = 0;
        long supportedCommands = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as the id; the character
            // cases '\b', '\t', '\n', '\f' and '\r' are ids 8, 9, 10, 12 and 13.
            switch ((char) readInt) {
                case 2:
                    mediaInfo = ParcelReader.readParcelable(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case 3:
                    sessionId = ParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    currentItemId = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    playbackRate = ParcelReader.readDouble(parcel, readInt);
                    break;
                case 6:
                    playerState = ParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    idleReason = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\b':
                    streamPosition = ParcelReader.readLong(parcel, readInt);
                    break;
                case '\t':
                    supportedCommands = ParcelReader.readLong(parcel, readInt);
                    break;
                case '\n':
                    volume = ParcelReader.readDouble(parcel, readInt);
                    break;
                case 11:
                    muted = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\f':
                    activeTrackIds = ParcelReader.readLongArray(parcel, readInt);
                    break;
                case '\r':
                    loadingItemId = ParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    preloadedItemId = ParcelReader.readInt(parcel, readInt);
                    break;
                case 15:
                    customData = ParcelReader.readString(parcel, readInt);
                    break;
                case 16:
                    repeatMode = ParcelReader.readInt(parcel, readInt);
                    break;
                case 17:
                    // Field 17 is a list of FreeTrialPopupState records read through that type's
                    // CREATOR; if the field is absent, items stays null rather than empty.
                    items = ParcelReader.readTypedList(parcel, readInt, FreeTrialPopupState.CREATOR);
                    break;
                case 18:
                    playingAd = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    statusExtension = ParcelReader.readParcelable(parcel, readInt, StatusExtension.CREATOR);
                    break;
                case 20:
                    goalsViewModel = ParcelReader.readParcelable(parcel, readInt, GoalsViewModel.CREATOR);
                    break;
                case 21:
                    liveSeekableRange = ParcelReader.readParcelable(parcel, readInt, LiveSeekableRange.CREATOR);
                    break;
                case 22:
                    contentMetadata = ParcelReader.readParcelable(parcel, readInt, ContentMetadata.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, not rejected, so a record carrying additional ids
                    // still parses.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // For example, a record holding only fields 2 and 11 yields a status with that media info
        // and muted value, and every other argument at its default.
        return new MediaStatus(mediaInfo, sessionId, currentItemId, playbackRate, playerState, idleReason, streamPosition, supportedCommands, volume, muted, activeTrackIds, loadingItemId, preloadedItemId, customData, repeatMode, items, playingAd, statusExtension, goalsViewModel, liveSeekableRange, contentMetadata);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MediaStatus[size];
    }
}
