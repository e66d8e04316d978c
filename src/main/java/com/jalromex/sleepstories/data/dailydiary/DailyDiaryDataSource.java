package com.jalromex.sleepstories.data.dailydiary;

import c.b.s;

import com.jalromex.sleepstories.data.model.Season;
import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

public interface DailyDiaryDataSource {
    /**
     * storyPosition is the completed diary day count; DailyDiaryManager passes progress here.
     */
    s<List<Story>> getStoriesAfterPosition(int storyPosition);
    s<List<Season>> getSeasonsWithStories();
    s<List<Season>> getJustSeasonsNoStories();
    s<List<Story>> getStoriesForSeason(String documentId);
}
