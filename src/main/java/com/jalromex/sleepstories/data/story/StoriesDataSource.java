package com.jalromex.sleepstories.data.story;

import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

import li.o_2;

public interface StoriesDataSource {
    /**
     * Returns the full story list at once, with no filtering or paging parameters.
     */
    o_2<List<Story>> getAllStories();
}
