/*
 * Declares the playlist storage operations: read, add, check and replace story ids, save whole
 * stories, and clear the playlist.
 */
package com.jalromex.sleepstories.data.playlist;

import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

public interface PlaylistDataSource {

    List<String> getPlaylistIds();

    boolean addStoryIdToPlaylist(String storyId);

    boolean savePlaylist(List<Story> storyList);

    void clearPlaylist();

    boolean isStoryIdInPlaylist(String storyID);

    boolean savePlaylistIds(List<String> storyIDList);
}
