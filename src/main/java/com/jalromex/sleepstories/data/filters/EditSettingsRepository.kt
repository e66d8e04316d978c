package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.AccountProfileDataSource
import com.jalromex.sleepstories.data.account.AccountState
import com.jalromex.sleepstories.data.model.EditSettings
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.model.toEditSettings
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.networking.restapi.profile.FullProfileResponse
import com.jalromex.sleepstories.networking.restapi.profile.SaveSettingsRequest
import com.squareup.moshi.JsonDataException
import api.errors.NullActiveProfileException
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Repository for managing the initial data load of the edit settings.
 *
 * Responsible for:
 * 1. Fetching settings from the server when needed
 * 2. Caching settings locally
 * 3. Providing settings data to callers
 * 4. Saving updated settings to the server
 *
 * Extends [SuspendedCachingRepository] so callers can suspend until data is ready.
 */
class EditSettingsRepository(
    private val accountProfileDataSource: AccountProfileDataSource,
    private val accountDataSource: AccountDataSource,
    private val editSettingsStorageDataSource: EditSettingsStorageDataSource,
    private val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    override val cachingDataSource: EditSettingsCacheDataSource,
) : SuspendedCachingRepository(cachingDataSource), CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * The identity hash tells instances apart in logs, e.g. "EditSettingsRepository-1b6d3586".
     */
    override val tag: String
        get() = "EditSettingsRepository-${Integer.toHexString(System.identityHashCode(this))}"

    /**
     * Gets the current edit settings.
     * Suspends until the data is ready.
     *
     * @return Result containing the settings or an error
     */
    suspend fun getEditSettings(): Result<EditSettings> = runCatching {
        Timber.tag(tag)
        Timber.d("getEditSettingsData calling load()")

        // Always call load() to ensure data is fresh or ready
        // awaitDataReady() suspends until the data is available
        load()
        awaitDataReady()

        Timber.tag(tag)
        Timber.d("DATA READY! able to call storageDataSource.getEditSettings()")

        // Reads from storage rather than from the fetch, so a copy kept after a failed refresh is
        // still returned; empty storage becomes a failed Result.
        editSettingsStorageDataSource.getEditSettings() ?: throw IllegalStateException("EditSettings data not found")
    }

    /**
     * Saves edit profile settings to the server.
     *
     * @return Result containing the updated profile information
     */
    suspend fun saveSettings(
        name: String? = null,
        year: Int? = null,
        month: Int? = null,
        mainInterests: List<String>? = null,
        subInterests: List<String>? = null,
        avatarId: String? = null,
        locationId: String? = null,
    ): Result<FullProfileResponse> = runCatching {
        // Create the update request
        val request = SaveSettingsRequest(
            firstName = name,
            monthOfBirth = month,
            yearOfBirth = year,
            interests = mainInterests,
            subInterests = subInterests,
            avatarId = avatarId,
            locationId = locationId,
        )

        // Get profile ID and update settings
        val profileId = currentProfileIdInMemoryDataSource.getCurrentProfileId()
            ?: throw NullActiveProfileException()
        // A missing profile ID fails before any network call; getOrThrow rethrows a failed save so
        // the caller gets its original error.
        accountProfileDataSource.saveUserSettings(profileId, request).getOrThrow()
    }

    /**
     * Recursion stops once retryAttempt exceeds maxRetryAttempts; starting at 0 with
     * maxRetryAttempts = 3 allows at most four fetches.
     */
    override suspend fun loadData(retryAttempt: Int, success: (() -> Unit)?) {
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }

        // A logged-out account fails at once, with no request and no retry.
        if (accountDataSource.getAccount().accountState == AccountState.LOGGED_OUT) {
            loadFailed()
            return
        }

        // success runs only after the settings are stored, so waiting callers read the new data.
        // An exception thrown by success is caught here and handled like a fetch error.
        val result = runCatching {
            // Make API call to fetch fresh data
            val editResponse = accountProfileDataSource.getEditResponse().getOrThrow()

            // Map the response to domain model
            val editSettings = editResponse.toEditSettings()

            // Save settings to local storage
            editSettingsStorageDataSource.saveEditSettings(editSettings)

            // Report success when settings are saved
            success?.invoke()
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            Timber.tag(tag)
            Timber.e("Error loading content: %s", error.message)
            // Read after a failure to see whether an earlier stored copy can still serve callers.
            val currentSettings = editSettingsStorageDataSource.getEditSettings()

            // Order matters: a parse error fails the load even when stored settings exist.
            when {
                // If the response can't be parsed, stop trying to load
                error is JsonDataException -> {
                    loadFailed()
                }
                // If we already have settings, consider it a success
                currentSettings != null -> {
                    success?.invoke()
                }
                // Otherwise retry
                else -> {
                    // The retry runs immediately, with no delay between attempts.
                    loadData(retryAttempt + 1, success)
                }
            }
        }
    }

    override suspend fun reload(appConfig: AppConfig) {
    }

    /**
     * Check if content should be updated based on cache timestamp and storage
     */
    override fun shouldUpdateContent(): Boolean {
        // Missing or unreadable stored settings force a fetch even inside the daily interval.
        return super.shouldUpdateContent() || editSettingsStorageDataSource.getEditSettings() == null
    }
}
