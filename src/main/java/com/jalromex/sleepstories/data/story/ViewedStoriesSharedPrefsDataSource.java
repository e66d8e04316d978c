/*
 * Keeps the viewed stories as one JSON array string under a single SharedPreferences key, encoded
 * and decoded with a shared Moshi list adapter. Each read parses the whole string again and each
 * write replaces it, so the stored string is the only state and nothing is cached in this object.
 * Adding works by load, append, then saveList. Saving uses apply, so the disk write happens later,
 * but reads made right after already see the new value.
 */
package com.jalromex.sleepstories.data.story;

import android.content.SharedPreferences;

import com.jalromex.sleepstories.data.model.ViewedStory;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ViewedStoriesSharedPrefsDataSource implements ViewedStoriesDataSource {

    private static final String VIEWED_LIST_REF = "viewed_stories";

    private static final String TAG = "ViewedStoriesSharedPrefsDataSource";

    private SharedPreferences preferences;

    private static final Type type = Types.newParameterizedType(List.class, ViewedStory.class);
    private static final Moshi moshi = new Moshi.Builder().build();
    /**
     * Built once from the parameterized List<ViewedStory> type, which Moshi needs to know the
     * element type of the array.
     */
    private static final JsonAdapter<List<ViewedStory>> storyListAdapter = moshi.adapter(type);

    public ViewedStoriesSharedPrefsDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isEmpty() {
        return getAllViewedStories().isEmpty();
    }

    private List<ViewedStory> getAllViewedStories() {
        List<ViewedStory> storyList = new ArrayList<>();
        // A null default marks a key that was never written, and in that case the list stays
        // empty.
        final String json = preferences.getString(VIEWED_LIST_REF, null);

        if (json != null) {
            try {
                storyList.addAll(storyListAdapter.fromJson(json));
            } catch (IOException e) {
                // Unreadable stored JSON is printed and treated as an empty list, so isEmpty then
                // reports true.
                e.printStackTrace();
            }
        }
        return storyList;
    }

    @Override
    public void addViewedStory(ViewedStory story) {
        final List<ViewedStory> currentStories = new ArrayList<>();
        final String json = preferences.getString(VIEWED_LIST_REF, null);
        if (json != null) {
            try {
                currentStories.addAll(storyListAdapter.fromJson(json));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Duplicates are not checked, so a story added twice is stored twice.
        currentStories.add(story);
        saveList(currentStories);
    }

    @Override
    public boolean containsAllViewedStories(List<ViewedStory> storyList) {
        // Relies on ViewedStory's equals. An empty argument list is always contained.
        return getAllViewedStories().containsAll(storyList);
    }


    @Override
    public void addAllViewedStories(List<ViewedStory> storyList) {
        List<ViewedStory> currentList = getAllViewedStories();

        // As in addViewedStory, entries already present are appended again rather than merged.
        currentList.addAll(storyList);

        saveList(currentList);
    }

    @Override
    public void saveList(List<ViewedStory> storyList) {
        String json = storyListAdapter.toJson(storyList);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a failure to the caller.
        preferences.edit().putString(VIEWED_LIST_REF, json).apply();
    }

    @Override
    public boolean containsViewedStory(String id) {
        final String json = preferences.getString(VIEWED_LIST_REF, null);
        if (json != null) {
            try {
                for (ViewedStory savedStory : storyListAdapter.fromJson(json)) {
                    // Matches by id alone and returns at the first hit.
                    if( savedStory.id.equals(id)){
                        return true;
                    }
                }
            } catch (IOException e) {
                // A decode failure is printed and the method falls through to false.
                e.printStackTrace();
            }
        }
        return false;
    }
}
