package com.jalromex.sleepstories.ui.storygrid;

import com.jalromex.sleepstories.data.model.storygrid.GridStory;

/**
 * Told of a tapped story of the grid and of the grid's views being ready.
 */
public interface StoryGridListener {
    void onStoryClick(GridStory gridStory);

    void onReady();
}
