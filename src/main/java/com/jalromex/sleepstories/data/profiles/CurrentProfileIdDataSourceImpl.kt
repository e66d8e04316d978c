package com.jalromex.sleepstories.data.profiles

/**
 * The current profile id as the app sees it: the in-memory id wins, and the id kept in shared
 * preferences stands in when none is held in memory (as ProfileInterceptor reads it). Setting or
 * clearing writes both.
 */
class CurrentProfileIdDataSourceImpl(
    profilesDataSource: ProfilesDataSource,
    private val inMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    private val sharedPrefsDataSource: CurrentProfileIdSharedPrefsDataSource,
) : CurrentProfileIdDataSource {

    override fun clear() {
        inMemoryDataSource.clear()
        sharedPrefsDataSource.clear()
    }

    override fun getCurrentProfileId(): String? =
        inMemoryDataSource.getCurrentProfileId() ?: sharedPrefsDataSource.getCurrentProfileId()

    override fun setCurrentProfileId(id: String) {
        inMemoryDataSource.setCurrentProfileId(id)
        sharedPrefsDataSource.setCurrentProfileId(id)
    }
}
