/*
 * Callback receiving a profile's recent story ids and total play count.
 */
package com.jalromex.sleepstories.data

fun interface OnLastPlayedStoriesUpdatedListener {
  fun onLastPlayedStoriedUpdated(lastPlayedStories: List<String>, allPlayedStoriesCount: Int)
}
