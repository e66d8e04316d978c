/*
 * Gives callers one object for two sources. Playlist calls go to a local PlaylistDataSource, and
 * story lookups go to a remote StoriesDataSource. The playlist methods that take an argument
 * reject null themselves and answer false without calling the local source. The story methods pass
 * their arguments and the returned Singles through unchanged.
 */
package com.jalromex.sleepstories.data.playlist;

import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.model.story.StoryCategory;
import com.jalromex.sleepstories.data.story.StoriesDataSource;

import io.reactivex.Single;

import java.util.List;

public class PlaylistRepository implements PlaylistDataSource, StoriesDataSource {

    private PlaylistDataSource localDataSource;
    private StoriesDataSource remoteStoriesDataSource;

    public PlaylistRepository(PlaylistDataSource localDataSource, StoriesDataSource remoteStoriesDataSource) {
        this.localDataSource = localDataSource;
        this.remoteStoriesDataSource = remoteStoriesDataSource;
    }

    @Override
    public boolean addStoryIdToPlaylist(String id) {
        // A null id never reaches the local source, and false means nothing was added.
        if (id != null) {
            return localDataSource.addStoryIdToPlaylist(id);
        }
        return false;
    }

    @Override
    public void clearPlaylist() {
        localDataSource.clearPlaylist();
    }

    @Override
    public Single<List<Story>> getAllStories() {
        return remoteStoriesDataSource.getAllStories();
    }

    @Override
    public List<String> getPlaylistIds() {
        return localDataSource.getPlaylistIds();
    }

    @Override
    public Single<List<Story>> getStoriesByCategory(StoryCategory category) {
        return remoteStoriesDataSource.getStoriesByCategory(category);
    }

    @Override
    public Single<Story> getStory(String storyId) {
        return remoteStoriesDataSource.getStory(storyId);
    }

    @Override
    public boolean isStoryIdInPlaylist(String storyID) {
        // A null id counts as not in the playlist.
        if (storyID != null) {
            return localDataSource.isStoryIdInPlaylist(storyID);
        }
        return false;
    }

    @Override
    public boolean savePlaylist(List<Story> stories) {
        // A null list is not forwarded, so any stored playlist is left as it was and false is
        // returned.
        if (stories != null) {
            return localDataSource.savePlaylist(stories);
        }
        return false;
    }

    @Override
    public boolean savePlaylistIds(List<String> storyIDList) {
        // Same guard as savePlaylist: null is answered with false and the stored ids are not
        // touched.
        if (storyIDList != null) {
            return localDataSource.savePlaylistIds(storyIDList);
        }
        return false;
    }
}
