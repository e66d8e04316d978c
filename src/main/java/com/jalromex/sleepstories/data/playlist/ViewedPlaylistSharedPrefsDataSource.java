/*
 * Records viewed playlist ids in shared preferences as one JSON array under viewed_playlists, plus
 * an int progress under its own key. Each query parses the stored array afresh. Each change
 * appends to the array and rewrites the whole value through saveList. Ids are never deduplicated,
 * so repeated views store repeats, which containsAll and the lookups tolerate.
 */
package com.jalromex.sleepstories.data.playlist;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ViewedPlaylistSharedPrefsDataSource implements ViewedPlaylistDataSource {
    private static final String TAG = "ViewedPlaylistSharedPrefsDataSource";

    private static final String VIEWED_LIST_REF = "viewed_playlists";
    private static final String SEQUENTIAL_PLAYLIST_PROGRESS_REF = "sequential_playlist_progress";

    private SharedPreferences preferences;

    private static final Type type = Types.newParameterizedType(List.class, String.class);
    private static final Moshi moshi = new Moshi.Builder().build();
    private static final JsonAdapter<List<String>> playlistAdapter = moshi.adapter(type);

    public ViewedPlaylistSharedPrefsDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * No key or unparsable JSON yields an empty list, which isEmpty then reports as true.
     */
    private List<String> getAllViewedPlaylistIds() {
        List<String> playlistIds = new ArrayList<>();

        String jsonList = preferences.getString(VIEWED_LIST_REF, null);
        if (jsonList != null) {
            try {
                //noinspection ConstantConditions
                playlistIds.addAll(playlistAdapter.fromJson(jsonList));
            } catch (IOException | JsonDataException e) {
                e.printStackTrace();
            }
        }

        return playlistIds;
    }

    @Override
    public void addViewedPlaylist(String viewedPlaylist) {
        // If the stored JSON cannot be parsed, the list starts empty, so the save replaces the
        // stored value with just the new id.
        List<String> playlistIds = new ArrayList<>();

        String jsonList = preferences.getString(VIEWED_LIST_REF, null);
        if (jsonList != null) {
            try {
                //noinspection ConstantConditions
                playlistIds.addAll(playlistAdapter.fromJson(jsonList));
            } catch (IOException | JsonDataException e) {
                e.printStackTrace();
            }
        }

        playlistIds.add(viewedPlaylist);
        saveList(playlistIds);
    }

    @Override
    public boolean areAllPlaylistsViewed(List<String> playlistIds) {
        // An empty argument always returns true, since containsAll of nothing holds.
        return getAllViewedPlaylistIds().containsAll(playlistIds);
    }

    @Override
    public int getSequentialPlaylistProgress() {
        // -1 means no progress has been recorded yet.
        return preferences.getInt(SEQUENTIAL_PLAYLIST_PROGRESS_REF, -1);
    }

    @Override
    public boolean isEmpty() {
        return getAllViewedPlaylistIds().isEmpty();
    }

    @Override
    public boolean isPlaylistViewed(String playlistId) {
        // Scans the parsed array directly; a parse error is printed and treated as not viewed.
        String jsonList = preferences.getString(VIEWED_LIST_REF, null);
        if (jsonList != null) {
            try {
                //noinspection ConstantConditions
                List<String> playlistIds = playlistAdapter.fromJson(jsonList);
                for (String id : playlistIds) {
                    if (id.equals(playlistId)) {
                        return true;
                    }
                }
            } catch (IOException | JsonDataException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public void markPlaylistsAsViewed(List<String> viewedPlaylists) {
        List<String> playlistIds = getAllViewedPlaylistIds();
        playlistIds.addAll(viewedPlaylists);
        saveList(playlistIds);
    }

    @Override
    public void saveList(List<String> idList) {
        String json = playlistAdapter.toJson(idList);
        // Overwrites the whole stored array with idList. apply updates memory at once and writes
        // to disk in the background.
        preferences.edit().putString(VIEWED_LIST_REF, json).apply();
    }

    @Override
    public void setSequentialPlaylistProgress(int progress) {
        // Progress only ever rises: with 3 stored, 2 is ignored and 5 is saved. With nothing
        // stored, the -1 default lets 0 through.
        if (progress > getSequentialPlaylistProgress()) {
            preferences.edit().putInt(SEQUENTIAL_PLAYLIST_PROGRESS_REF, progress).apply();
        }
    }
}
