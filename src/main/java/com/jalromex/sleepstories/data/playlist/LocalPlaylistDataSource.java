/*
 * Storage contract for the local playlist as an ordered list of story ids.
 * PlaylistSharedPrefsDataSource implements it and LocalPlaylistRepository calls it.
 */
package com.jalromex.sleepstories.data.playlist;

import com.jalromex.sleepstories.data.model.playlist.Playlist;

import java.util.List;

public interface LocalPlaylistDataSource {
    boolean addStoryIdToPlaylist(String storyId);
    boolean savePlaylistStoryIds(List<String> storyIds);

    List<String> getPlaylistStoryIds();
    boolean isStoryIdInPlaylist(String storyId);
    boolean savePlaylist(Playlist playlist);
    int storyCount(String storyId);
    void clearPlaylist();
}
