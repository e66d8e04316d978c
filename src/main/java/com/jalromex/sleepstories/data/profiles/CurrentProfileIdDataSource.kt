package com.jalromex.sleepstories.data.profiles

/**
 * Records which profile is current; null means no id is set.
 */
interface CurrentProfileIdDataSource {

    fun clear()

    fun getCurrentProfileId(): String?

    fun setCurrentProfileId(id: String)
}
