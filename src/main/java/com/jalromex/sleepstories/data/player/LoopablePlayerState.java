/*
 * Snapshot of looping playback: the story, which of its videos is playing, the time into that
 * video and the total elapsed time. It is read through LoopablePlayerStateInfo and is Parcelable
 * so it can travel in a Parcel. Values are set once in the constructor and only read afterwards.
 */
package com.jalromex.sleepstories.data.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.ui.player.loopable.LoopablePlayerStateInfo;

public class LoopablePlayerState implements LoopablePlayerStateInfo, Parcelable {
    private Story story;
    private int videoIndex;
    private long videoElapsedMillis;
    private long totalElapsedDurationMillis;

    public LoopablePlayerState(Story story, int videoIndex, long videoElapsedMillis, long totalElapsedDurationMillis) {
        this.story = story;
        this.videoIndex = videoIndex;
        this.videoElapsedMillis = videoElapsedMillis;
        this.totalElapsedDurationMillis = totalElapsedDurationMillis;
    }

    public Story getStory() {
        return story;
    }

    public long getTotalDurationElapsedMillis() {
        return totalElapsedDurationMillis;
    }

    public long getVideoElapsedMillis() {
        return videoElapsedMillis;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the story with its type so readValue can rebuild it. The four fields
        // must be read back in this same order.
        dest.writeValue(this.story);
        dest.writeInt(this.videoIndex);
        dest.writeLong(this.videoElapsedMillis);
        dest.writeLong(this.totalElapsedDurationMillis);
    }

    protected LoopablePlayerState(Parcel in) {
        // Story's class loader is passed so the tagged value resolves to the app's class when
        // unparcelling.
        this.story = (Story) in.readValue(Story.class.getClassLoader());
        this.videoIndex = in.readInt();
        this.videoElapsedMillis = in.readLong();
        this.totalElapsedDurationMillis = in.readLong();
    }

    public static final Parcelable.Creator<LoopablePlayerState> CREATOR = new Parcelable.Creator<LoopablePlayerState>() {
        @Override
        public LoopablePlayerState createFromParcel(Parcel source) {
            return new LoopablePlayerState(source);
        }

        @Override
        public LoopablePlayerState[] newArray(int size) {
            return new LoopablePlayerState[size];
        }
    };
}
