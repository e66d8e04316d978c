/*
 * Contract returning all stories as one list, emitted once or as an error through an RxJava
 * Single.
 */
package com.jalromex.sleepstories.data.story;

import com.jalromex.sleepstories.data.model.story.Story;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface StoriesDataSource {
    Single<List<Story>> getAllStories();
}
