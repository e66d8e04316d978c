package com.jalromex.sleepstories.data.profiles

/**
 * Holds the current profile id only in a field, so every new instance starts at null and loses the
 * id when the instance is discarded.
 */
class CurrentProfileIdInMemoryDataSource : CurrentProfileIdDataSource {

    private var currentProfileId: String? = null

    override fun clear() {
        currentProfileId = null
    }

    override fun getCurrentProfileId(): String? {
        return currentProfileId
    }

    override fun setCurrentProfileId(id: String) {
        currentProfileId = id
    }
}
