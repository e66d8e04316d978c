/*
 * Passes completed-story count reads and increments straight to StoryCompletedCounterDataSource,
 * adding no logic of its own.
 */
package com.jalromex.sleepstories.data

class StoryCompletedCounterRepository(
  private val storyCompletedCounterDataSource: StoryCompletedCounterDataSource
) {
    fun getCompletedStoriesCount(): Int = storyCompletedCounterDataSource.getCompletedStoriesCount()

    fun incrementNumberOfCompletedStories() = storyCompletedCounterDataSource.incrementNumberOfCompletedStories()
}
