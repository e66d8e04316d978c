package com.jalromex.sleepstories.data.story;

import com.jalromex.sleepstories.data.model.ViewedStory;

import java.util.List;

/**
 * Local record of viewed stories. StoriesRepository uses containsViewedStory to set GridStory
 * viewed flags and to decide where intro stories go.
 */
public interface ViewedStoriesDataSource {
    /**
     * @return Returns true if there are no entries in the viewed stories datasource.
     */
    boolean isEmpty();

    /**
     * Adds a story to the viewed stories datasource.
     * @param story The story to mark as viewed.
     */
    void addViewedStory(ViewedStory story);

    /**
     * Adds all stories from a list to the viewed stories datasource.
     * @param storyList List of viewed stories to be added.
     */
    void addAllViewedStories(List<ViewedStory> storyList);

    /**
     * Replaces the old saved viewed stories with a new list.
     * @param storyList List of viewed stories to replace old saved data.
     */
    void saveList(List<ViewedStory> storyList);

    /**
     * Check if a story is marked as viewed in the datasource.
     * @param id of the story to check.
     * @return true if the datasource contains the story, false if not.
     */
    boolean containsViewedStory(String id);

    /**
     * Checks if the datasource contains all the viewed stories in a given list.
     * @param storyList The list of viewed stories to check.
     * @return true if the data source contains all the viewed stories in the given list, false if not all.
     */
    boolean containsAllViewedStories(List<ViewedStory> storyList);
}
