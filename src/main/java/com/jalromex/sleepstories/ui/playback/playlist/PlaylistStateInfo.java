package com.jalromex.sleepstories.ui.playback.playlist;

import com.jalromex.sleepstories.data.model.playlist.Playlist;

/**
 * What a playlist screen keeps of its state (written: found nowhere; its members are those that
 * data/playlist/PlaylistState overrides).
 */
public interface PlaylistStateInfo {
    long getElapsedMillis();

    Playlist getPlaylist();

    int getPlaylistPosition();

    boolean hasLoadedAllData();
}
