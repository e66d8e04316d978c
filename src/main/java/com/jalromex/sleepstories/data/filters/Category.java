/*
 * Pairs a title with its list of stories, keeping the very list reference passed to the
 * constructor rather than a copy of it.
 */
package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

public class Category {

    String title;
    List<Story> stories;

    public Category(String title, List<Story> stories) {
        this.title = title;
        this.stories = stories;
    }

    public List<Story> getStories() {
        return stories;
    }

    public String getTitle() {
        return title;
    }
}
