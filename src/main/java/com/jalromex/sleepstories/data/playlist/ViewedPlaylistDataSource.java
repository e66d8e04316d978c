/*
 * Contract for remembering which playlist ids the user has viewed and a sequential playlist
 * progress value, implemented over shared preferences.
 */
package com.jalromex.sleepstories.data.playlist;

import java.util.List;

public interface ViewedPlaylistDataSource {
    void addViewedPlaylist(String viewedPlaylist);
    void markPlaylistsAsViewed(List<String> viewedPlaylists);
    boolean isPlaylistViewed(String playlistId);
    boolean isEmpty();
    void saveList(List<String> idList);
    boolean areAllPlaylistsViewed(List<String> playlistIds);
    int getSequentialPlaylistProgress();
    void setSequentialPlaylistProgress(int progress);
}
