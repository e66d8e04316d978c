/*
 * Holds the daily diary list screen state behind the DailyDiaryState getters and lets Android save
 * and restore it as a Parcelable. The getters return the fields as they are, and the fields are
 * public, so callers can also change them directly. writeToParcel and the Parcel constructor form
 * a pair that must read and write the same values in the same order.
 */
package com.jalromex.sleepstories.data.dailydiary;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalromex.sleepstories.data.model.DailyDiaryProgress;
import com.jalromex.sleepstories.data.model.Season;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.ui.playback.dailydiary.DailyDiaryState;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the daily diary list.
 */
public class DailyDiaryOverviewState implements DailyDiaryState, Parcelable {
    /**
     * May be null; a marker byte in the parcel keeps a null list apart from an empty one.
     */
    public List<Season> seasons;
    public boolean isDataLoaded;

    // position inside the play list
    public long packedListPosition;

    public long elapsedMillis;
    public Story selectedStory;

    public boolean newStoryAvailable;

    public DailyDiaryProgress progress;

    public DailyDiaryOverviewState(List<Season> seasons,
                                   boolean isDataLoaded,
                                   long packedListPosition,
                                   long elapsedMillis,
                                   Story selectedStory,
                                   boolean newStoryAvailable,
                                   DailyDiaryProgress progress) {
        this.seasons = seasons;
        this.isDataLoaded = isDataLoaded;

        this.packedListPosition = packedListPosition;
        this.elapsedMillis = elapsedMillis;
        this.selectedStory = selectedStory;
        this.newStoryAvailable = newStoryAvailable;
        this.progress = progress;
    }

    @Override
    public long getElapsedMillis() {
        return elapsedMillis;
    }

    @Override
    public long getPackedListPosition() {
        return packedListPosition;
    }

    @Override
    public List<Season> getPlaylist() {
        return seasons;
    }

    @Override
    public DailyDiaryProgress getProgress() {
        return this.progress;
    }

    @Override
    public Story getSelectedStory() {
        return selectedStory;
    }

    @Override
    public boolean hasLoadedAllData() {
        return isDataLoaded;
    }

    @Override
    public boolean isNewStoryAvailable() {
        return newStoryAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte stands for a null list, 1 for a list that follows.
        if (this.seasons == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.seasons);
        }
        // Booleans travel as single bytes, 1 for true.
        dest.writeByte((byte) (this.isDataLoaded ? 1 : 0));
        dest.writeLong(this.packedListPosition);
        dest.writeLong(this.elapsedMillis);
        // writeValue records the value's type with it and accepts null, so both the story and the
        // progress must be types Parcel can write.
        dest.writeValue(this.selectedStory);
        dest.writeByte((byte) (this.newStoryAvailable ? 1 : 0));
        dest.writeValue(this.progress);
    }

    /**
     * Mirrors writeToParcel step for step; one mismatched read shifts every later value.
     */
    protected DailyDiaryOverviewState(Parcel in) {
        if (in.readByte() == 1) {
            this.seasons = new ArrayList<Season>();
            // Season's class loader is passed so the list items can be rebuilt.
            in.readList(this.seasons, Season.class.getClassLoader());
        } else {
            this.seasons = null;
        }
        // Any nonzero byte reads as true.
        this.isDataLoaded = in.readByte() != 0;
        this.packedListPosition = in.readLong();
        this.elapsedMillis = in.readLong();
        // A written null comes back as null, and the cast accepts it.
        this.selectedStory = (Story) in.readValue(Story.class.getClassLoader());
        this.newStoryAvailable = in.readByte() != 0;
        this.progress = (DailyDiaryProgress) in.readValue(DailyDiaryProgress.class.getClassLoader());
    }

    /**
     * Android rebuilds instances through CREATOR; newArray only allocates an empty array.
     */
    public static final Creator<DailyDiaryOverviewState> CREATOR = new Creator<DailyDiaryOverviewState>() {
        @Override
        public DailyDiaryOverviewState createFromParcel(Parcel source) {
            return new DailyDiaryOverviewState(source);
        }

        @Override
        public DailyDiaryOverviewState[] newArray(int size) {
            return new DailyDiaryOverviewState[size];
        }
    };
}
