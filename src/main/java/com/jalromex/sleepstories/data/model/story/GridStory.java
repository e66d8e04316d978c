/*
 * Pairs a Story with a flag for whether it has been viewed, so a grid can show the viewed state.
 * Both fields can be replaced after construction.
 */
package com.jalromex.sleepstories.data.model.story;

public class GridStory {

    private Story story;
    private boolean isViewed;

    public GridStory(Story story, boolean isViewed) {
        this.story = story;
        this.isViewed = isViewed;
    }

    public Story getStory() {
        return story;
    }

    public boolean isViewed() {
        return isViewed;
    }

    public void setStory(Story story) {
        this.story = story;
    }

    public void setViewed(boolean viewed) {
        isViewed = viewed;
    }
}
