/*
 * Fronts the local playlist store for the rest of the app. Null arguments get false here and never
 * reach the data source, while reads of saved ids pass straight through. Two methods rebuild Story
 * lists from saved ids: getLocalPlaylist matches them against every story from ContentRepository,
 * and updatePlaylistBasedOnSavedIds matches them against an existing playlist's stories.
 */
package com.jalromex.sleepstories.data.playlist;

import com.jalromex.sleepstories.data.filters.ContentRepository;
import com.jalromex.sleepstories.data.model.playlist.Playlist;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.ui.playback.playlistpicker.PlaylistPickerItem;

import i.a.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalPlaylistRepository {

    private LocalPlaylistDataSource localDataSource;

    private ContentRepository contentRepository;

    public LocalPlaylistRepository(ContentRepository contentRepository,
                                   LocalPlaylistDataSource localDataSource) {
        this.contentRepository = contentRepository;
        this.localDataSource = localDataSource;
    }

    public boolean addStoryIdToPlaylist(String storyId) {
        if (storyId != null) {
            return localDataSource.addStoryIdToPlaylist(storyId);
        } else {
            return false;
        }
    }

    public void clearPlaylist() {
        localDataSource.clearPlaylist();
    }

    public i_2<PlaylistPickerItem> getLocalPlaylist() {
        return contentRepository.getAllStories()
                .i(memory -> {
                    List<Story> stories = new ArrayList<>();
                    // Indexing by id makes each lookup constant time. If two stories share an id,
                    // the later one wins.
                    Map<String, Story> storyIdMap = new HashMap<>();
                    for (Story story : memory) {
                        storyIdMap.put(story.getId(), story);
                    }

                    List<String> playlistIds = getPlaylistIds();
                    // Order and repeats follow the saved ids, and ids with no matching story are
                    // dropped. Saved [b, x, a, b] with stories a and b gives [b, a, b].
                    for (String id : playlistIds) {
                        if (storyIdMap.containsKey(id)) {
                            stories.add(storyIdMap.get(id));
                        }
                    }

                    return Playlist.createLocalPlaylist(stories);
                })
                .s()
                .n(PlaylistPickerItem::fromPlaylist)
                .q(PlaylistPickerItem::fromError)
                .t(PlaylistPickerItem.initial());
    }

    public List<String> getPlaylistIds() {
        return localDataSource.getPlaylistStoryIds();
    }

    public int getStoryCount(String id) {
        return localDataSource.storyCount(id);
    }

    public boolean isStoryIdInPlaylist(String storyId) {
        if (storyId != null) {
            return localDataSource.isStoryIdInPlaylist(storyId);
        } else {
            return false;
        }
    }

    public boolean savePlaylist(Playlist playlist) {
        if (playlist != null) {
            return localDataSource.savePlaylist(playlist);
        } else {
            return false;
        }
    }

    public boolean savePlaylistIds(List<String> storyIds) {
        if (storyIds != null) {
            return localDataSource.savePlaylistStoryIds(storyIds);
        } else {
            return false;
        }
    }

    /**
     * Mutates and returns the given playlist, which must be non-null, replacing its stories with
     * those that match saved ids, in saved order.
     */
    public Playlist updatePlaylistBasedOnSavedIds(Playlist before) {
        List<String> savedPlaylist = localDataSource.getPlaylistStoryIds();

        List<Story> savedStories = new ArrayList<>();
        for (String storyId : savedPlaylist) {
            for (Story story : before.stories) {
                // Only the first story with a matching id is taken. Ids absent from before are
                // skipped, and a saved id listed twice adds its story twice.
                if (storyId.equals(story.getId())) {
                    savedStories.add(story);
                    break;
                }
            }
        }

        before.stories = savedStories;
        return before;
    }
}
