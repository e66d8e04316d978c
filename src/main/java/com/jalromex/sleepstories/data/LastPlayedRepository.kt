/*
 * Scopes last-played story history to the profile currently held in memory and delegates storage
 * to the profile-keyed data source. Reads return null or an empty list and clear does nothing when
 * no profile is current. After each play, every registered listener gets the current profile's
 * list and the total play count.
 */
package com.jalromex.sleepstories.data

import com.jalromex.sleepstories.data.profiles.AllProfileIdsDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource

class LastPlayedRepository(
    var currentProfileDataSource: CurrentProfileIdInMemoryDataSource,
    var profilesDataSource: AllProfileIdsDataSource,
    var lastPlayedDataSource: LastPlayedDataSource,
    private val lastPlayedProfileDataSource: LastPlayedDataSourceProfiles,
) {

    /**
     * A public mutable list: add blocks duplicates only when it goes through
     * addOnLastPlayedStoriesUpdatedListener.
     */
    val listeners: MutableList<OnLastPlayedStoriesUpdatedListener> = ArrayList()

    fun addOnLastPlayedStoriesUpdatedListener(onLastPlayedStoriesUpdatedListener: OnLastPlayedStoriesUpdatedListener) {
        if (listeners.contains(onLastPlayedStoriesUpdatedListener)) {
            return
        }

        listeners.add(onLastPlayedStoriesUpdatedListener)
    }

    fun clear() {
        currentProfileDataSource.getCurrentProfileId()?.let {
            lastPlayedProfileDataSource.clear(it)
        }
    }

    /**
     * Passes no profile id, so this count is not limited to the current profile.
     */
    fun getAllPlayedStoriesCount(): Int {
        return lastPlayedProfileDataSource.getAllPlayedStoriesCount()
    }

    /**
     * Null either when no profile is current or when the source has nothing at that index.
     */
    fun getLastPlayedStoryId(index: Int): String? {
        currentProfileDataSource.getCurrentProfileId()?.let {
            val lastPlayed = lastPlayedProfileDataSource.getLastPlayedStoryId(it, index)
            if (lastPlayed != null) {
                return lastPlayed
            }
        }
        return null
    }

    /**
     * The source may return null for a profile; that case and a missing profile both give an empty
     * list.
     */
    fun getLastPlayedStoryIds(): List<String> {
        currentProfileDataSource.getCurrentProfileId()?.let {
            val lastPlayedStories = lastPlayedProfileDataSource.getLastPlayedStories(it)
            if (lastPlayedStories != null) {
                return lastPlayedStories
            }
        }
        return emptyList()
    }

    fun removeOnLastPlayedStoriesUpdatedListener(onLastPlayedStoriesUpdatedListener: OnLastPlayedStoriesUpdatedListener) {
        listeners.remove(onLastPlayedStoriesUpdatedListener)
    }

    fun storyPlayed(storyId: String) {
        // With no current profile nothing is recorded, but listeners are still notified with an
        // empty list. Otherwise they get the list read back after recording, which may be null (passed on as empty).
        val currentProfileId = currentProfileDataSource.getCurrentProfileId()
        val lastPlayedStories = if (currentProfileId != null) {
            lastPlayedProfileDataSource.storyPlayed(currentProfileId, storyId)
            lastPlayedProfileDataSource.getLastPlayedStories(currentProfileId)
        } else {
            emptyList()
        }

        notifyListeners(lastPlayedStories)
    }

    /**
     * The count is read once before the loop, so every listener in one notification gets the same
     * number. The list arrives as the parameter storyId.
     */
    private fun notifyListeners(storyId: List<String>?) {
        val allPlayedStoriesCount = getAllPlayedStoriesCount()
        listeners.forEach { listener ->
            listener.onLastPlayedStoriedUpdated(storyId.orEmpty(), allPlayedStoriesCount)
        }
    }
}
