package com.jalromex.sleepstories.data.profiles

/**
 * Keeps profile ids only in memory, so they are lost when the process ends.
 */
class AllProfileIdsInMemoryDataSource : AllProfileIdsDataSource {

    private var profileIds: MutableList<String> = mutableListOf()

    override fun clear() {
        profileIds.clear()
    }

    override var ids: List<String>
        get() = profileIds
        set(ids) {
            // The incoming list is copied, so later changes to the caller's list do not affect the
            // stored ids.
            profileIds = ids.toMutableList()
        }
}
