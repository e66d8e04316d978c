/*
 * Immutable record of daily diary progress that can be written to a Parcel: the played position in
 * milliseconds, the last completed diary day, and the start and last completion dates. Each date
 * is stored as the epoch seconds of that day's start in the system default zone. The getters turn
 * these values back into a LocalDate, and 0 marks a diary that was never completed.
 */
package com.jalromex.sleepstories.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public final class DailyDiaryProgress implements Parcelable {

    public static final int NEVER_COMPLETED = 0;

    public static final Parcelable.Creator<DailyDiaryProgress> CREATOR = new Parcelable.Creator<DailyDiaryProgress>() {
        @Override
        public DailyDiaryProgress createFromParcel(Parcel source) {return new DailyDiaryProgress(source);}

        @Override
        public DailyDiaryProgress[] newArray(int size) {return new DailyDiaryProgress[size];}
    };
    private final long currentProgressMillis;
    private final int completedDiaryDay;
    private final long firstPlayedTimestamp;
    private final long lastCompletedTimestamp;

    public DailyDiaryProgress(long currentProgressMillis, int completedDiaryDay,
                               LocalDate diaryStartDate, LocalDate diaryCompletedDate) {
        this.currentProgressMillis = currentProgressMillis;
        this.completedDiaryDay = completedDiaryDay;
        // diaryStartDate must be non-null; in a UTC default zone, a date one day after the epoch
        // is stored as 86400.
        this.firstPlayedTimestamp = diaryStartDate.atStartOfDay(ZoneId.systemDefault()).toInstant().getEpochSecond();
        if(diaryCompletedDate == null) {
            // 0 marks a diary that was never completed
            this.lastCompletedTimestamp = 0;
        } else {
            this.lastCompletedTimestamp = diaryCompletedDate.atStartOfDay(ZoneId.systemDefault()).toInstant().getEpochSecond();
        }
    }

    public int getCompletedDiaryDay() {
        return completedDiaryDay;
    }

    public LocalDate getDiaryStartedDate() {
        // Converts back using the default zone at call time, so the stored date comes back only
        // while that zone matches the one used when storing.
        return Instant.ofEpochSecond(firstPlayedTimestamp).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public LocalDate getLastDiaryCompletedDate() {
        if(lastCompletedTimestamp == 0) {
            return null;
        }
        return Instant.ofEpochSecond(lastCompletedTimestamp).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public long getProgressMillis() {
        return currentProgressMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them; changing one
        // order without the other mixes up the values.
        dest.writeLong(this.currentProgressMillis);
        dest.writeInt(this.completedDiaryDay);
        dest.writeLong(this.firstPlayedTimestamp);
        dest.writeLong(this.lastCompletedTimestamp);
    }

    protected DailyDiaryProgress(Parcel in) {
        this.currentProgressMillis = in.readLong();
        this.completedDiaryDay = in.readInt();
        this.firstPlayedTimestamp = in.readLong();
        this.lastCompletedTimestamp = in.readLong();
    }
}
