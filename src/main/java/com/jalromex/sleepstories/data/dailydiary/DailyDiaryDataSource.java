/*
 * Declares asynchronous daily diary reads, each delivered as an RxJava Single of one list; seasons
 * come with or without their stories, and stories by position or season document id.
 */
package com.jalromex.sleepstories.data.dailydiary;

import io.reactivex.Single;

import com.jalromex.sleepstories.data.model.Season;
import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

public interface DailyDiaryDataSource {
    Single<List<Story>> getStoriesAfterPosition(int storyPosition);
    Single<List<Season>> getSeasonsWithStories();
    Single<List<Season>> getJustSeasonsNoStories();
    Single<List<Story>> getStoriesForSeason(String documentId);
}
