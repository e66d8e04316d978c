/*
 * Playlist screen data whose constructor starts both the local playlist and the suggestions list
 * empty rather than null.
 */
package com.jalromex.sleepstories.data.model.playlist;

import java.util.ArrayList;
import java.util.List;

public class PlaylistsViewData {
    public Playlist localPlaylist;
    public List<Playlist> suggestedPlaylists;

    public PlaylistsViewData() {
        this.localPlaylist = new Playlist();
        this.suggestedPlaylists = new ArrayList<>();
    }
}
