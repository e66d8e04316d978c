/*
 * Wraps one Story as a grid cell, delegating isSeen to it and letting setStory swap the wrapped
 * story.
 */
package com.jalromex.sleepstories.data.model.storygrid;

import com.jalromex.sleepstories.data.model.story.Story;

public class GridStory extends GridElement {

    private Story story;

    public GridStory(Story story) {
        this.story = story;
    }

    /**
     * Equality is by story id alone, so two cells wrapping different Story objects with the same
     * id are equal, and a null story or id throws.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GridStory)) {
            return false;
        }
        GridStory compared = (GridStory) obj;
        return compared.getStory().getId().equals(story.getId());
    }

    public Story getStory() {
        return story;
    }

    public boolean isSeen() {
        return story.isSeen();
    }

    public void setStory(Story story) {
        this.story = story;
    }
}
