/*
 * Snapshot of playlist playback: the playlist, whether all its data has loaded, the current
 * position in it and the elapsed time. It is read through PlaylistStateInfo and is Parcelable so
 * it can travel in a Parcel. Its fields are public and mutable, so the getters return whatever was
 * last assigned.
 */
package com.jalromex.sleepstories.data.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalromex.sleepstories.data.model.playlist.Playlist;
import com.jalromex.sleepstories.ui.playback.playlist.PlaylistStateInfo;

public class PlaylistState implements PlaylistStateInfo, Parcelable {
    public Playlist playlist;
    public boolean hasLoadedAllData;
    public int playlistPosition;
    public long elapsedMillis;

    public PlaylistState(Playlist playlist,
                         boolean hasLoadedAllData,
                         int playlistPosition,
                         long elapsedMillis) {
        this.playlist = playlist;
        this.hasLoadedAllData = hasLoadedAllData;
        this.playlistPosition = playlistPosition;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public long getElapsedMillis() {
        return elapsedMillis;
    }

    @Override
    public Playlist getPlaylist() {
        return playlist;
    }

    @Override
    public int getPlaylistPosition() {
        return playlistPosition;
    }

    @Override
    public boolean hasLoadedAllData() {
        return hasLoadedAllData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The playlist goes in through writeValue with a type tag and the flag as one byte, 1 or
        // 0. The Parcel constructor must read the fields in this exact order.
        dest.writeValue(this.playlist);
        dest.writeByte(this.hasLoadedAllData ? (byte) 1 : (byte) 0);
        dest.writeInt(this.playlistPosition);
        dest.writeLong(this.elapsedMillis);
    }

    protected PlaylistState(Parcel in) {
        // Playlist's class loader lets readValue resolve the tagged playlist; any non-zero byte
        // then reads as true.
        this.playlist = (Playlist) in.readValue(Playlist.class.getClassLoader());
        this.hasLoadedAllData = in.readByte() != 0;
        this.playlistPosition = in.readInt();
        this.elapsedMillis = in.readLong();
    }

    public static final Parcelable.Creator<PlaylistState> CREATOR = new Parcelable.Creator<PlaylistState>() {
        @Override
        public PlaylistState createFromParcel(Parcel source) {
            return new PlaylistState(source);
        }

        @Override
        public PlaylistState[] newArray(int size) {
            return new PlaylistState[size];
        }
    };
}
