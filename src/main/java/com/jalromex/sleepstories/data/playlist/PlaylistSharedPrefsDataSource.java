/*
 * Keeps the local playlist in shared preferences as one JSON array of story ids under a single
 * key, converted with a Moshi List<String> adapter. Every read parses the whole array and every
 * change rewrites it, so order and duplicate ids are kept as given. A missing key reads as an
 * empty list.
 */
package com.jalromex.sleepstories.data.playlist;

import android.content.SharedPreferences;

import com.jalromex.sleepstories.data.model.playlist.Playlist;
import com.jalromex.sleepstories.data.model.story.Story;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PlaylistSharedPrefsDataSource implements LocalPlaylistDataSource {
    private static final String TAG = "PlaylistSharedPrefsDS";

    private static final String PLAYLIST = "playlist_id_data";

    /**
     * Only addStoryIdToPlaylist checks this cap; the two save methods write lists of any length.
     */
    private static final int PLAYLIST_ITEM_LIMIT = 100;

    private SharedPreferences preferences;
    private JsonAdapter<List<String>> jsonAdapter;

    private static final Moshi moshi = new Moshi.Builder().build();
    private static final Type moshiType = Types.newParameterizedType(List.class, String.class);

    public PlaylistSharedPrefsDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
        this.jsonAdapter = moshi.adapter(moshiType);
    }

    @Override
    public boolean addStoryIdToPlaylist(String storyId) {
        List<String> storyIds = getPlaylistStoryIds();

        // A full playlist returns false and nothing is written: at 100 ids the add is refused, at
        // 99 it succeeds.
        if (storyIds.size() >= PLAYLIST_ITEM_LIMIT) {
            return false;
        }

        // There is no duplicate check, so the same id can appear many times; storyCount reports
        // how many.
        storyIds.add(storyId);
        return savePlaylistStoryIds(storyIds);
    }

    @Override
    public void clearPlaylist() {
        preferences.edit().remove(PLAYLIST).apply();
    }

    @Override
    public List<String> getPlaylistStoryIds() {
        List<String> storyIds = new ArrayList<>();
        String storyJson = preferences.getString(PLAYLIST, null);
        if (storyJson != null) {
            try {
                //noinspection ConstantConditions
                storyIds = jsonAdapter.fromJson(storyJson);
            } catch (IOException | JsonDataException e) {
                // On a parse error storyIds keeps its empty starting list, so callers get an empty
                // playlist rather than an exception.
                e.printStackTrace();
                Timber.tag(TAG).d("Failed to load playlist data %s", e.getMessage());
            }
        }

        return storyIds;
    }

    @Override
    public boolean isStoryIdInPlaylist(String storyId) {
        List<String> storyIds = getPlaylistStoryIds();
        for (String id : storyIds) {
            if (id.equals(storyId)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean savePlaylist(Playlist playlist) {
        List<String> strings = new ArrayList<>();
        for (Story story : playlist.getStories()) {
            strings.add(story.getId());
        }

        String json = jsonAdapter.toJson(strings);
        // commit writes synchronously, unlike the apply calls elsewhere here. The method returns
        // true in every case.
        preferences.edit().putString(PLAYLIST, json).commit();
        return true;
    }

    @Override
    public boolean savePlaylistStoryIds(List<String> storyIds) {
        String json = jsonAdapter.toJson(storyIds);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following read sees the new list.
        preferences.edit().putString(PLAYLIST, json).apply();
        return true;
    }

    @Override
    public int storyCount(String id) {
        List<String> ids = getPlaylistStoryIds();
        int count = 0;
        for (String storyId : ids) {
            if (storyId.equals(id)) {
                count++;
            }
        }

        return count;
    }
}
