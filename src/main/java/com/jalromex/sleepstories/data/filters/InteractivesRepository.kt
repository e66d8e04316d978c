/*
 * Serves interactive activities to the app from a stored copy of the interactives response, and
 * refreshes that copy from the network through the caching base class. loadData fetches the
 * response, saves it to storage and then signals success. The read methods wrap the base class's
 * dataReady in a Single and map the stored response into domain objects on each call. The lookup
 * and filter methods all build on getInteractives, so every read goes through the same stored
 * response. Activity summaries go straight to the network and are not stored.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.isLoggedIn
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import app.assets.ContentStore
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.domain.InteractiveActivityType
import com.jalromex.sleepstories.domain.InteractiveMapper
import com.jalromex.sleepstories.domain.Interactives
import com.jalromex.sleepstories.networking.restapi.InteractivesDataSource
import com.jalromex.sleepstories.networking.restapi.interactive.DisabledLandingPageResponse
import com.jalromex.sleepstories.networking.restapi.interactive.InteractiveSummaryRequest
import com.jalromex.sleepstories.networking.restapi.interactive.PaletteSelection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class InteractivesRepository(
    override val handler: Handler,
    override val cachingDataSource: InteractivesCachingDataSource,
    private val interactivesDataSource: InteractivesDataSource,
    private val interactivesStorageDataSource: InteractivesStorageDataSource,
    private val localAssetDataSource: ContentStore,
    private val accountStateProvider: AccountDataSource,
    private val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    private val appInfoRepository: AppInfoRepository,
    private val featureFlagRepository: FeatureFlagRepository,
) : CachingRepository(cachingDataSource, handler) {
    /**
     * Adds the instance's identity hash to the tag, so log lines from different repository
     * instances can be told apart.
     */
    override val tag: String
        get() = "InteractivesRepository-${Integer.toHexString(System.identityHashCode(this))}"

    /**
     * Narrows the list to entries of type klass before matching by id. An empty id fails at once,
     * before any data is read. If no entry matches, the !! throws inside map, so the Single fails
     * with a NullPointerException.
     */
    fun <T : Interactive> getInteractiveById(
        klass: Class<T>,
        activityId: String,
    ): Single<T> =
        run {
            if (TextUtils.isEmpty(activityId)) {
                return@run Single.error(Exception("activity id was null or empty!"))
            }
            val interactivesSingle = getAllInteractives()
            interactivesSingle.map { list ->
                list.filterIsInstance(klass).firstOrNull { it.activityId == activityId }!!
            }
        }

    /**
     * Unlike the typed overload, an empty id is not rejected up front, so it simply finds no match
     * and fails through the !!.
     */
    fun getInteractiveById(activityId: String): Single<Interactive> {
        val interactivesSingle = getAllInteractives()
        return interactivesSingle.map { list ->
            list.firstOrNull { it.activityId == activityId }!!
        }
    }

    fun getAllInteractives(): Single<List<Interactive>> {
        val interactivesDetails = getInteractives()
        return interactivesDetails.map { interactives -> interactives.interactiveActivities }
    }

    /**
     * Filters in memory on each subscription, so an unknown type gives an empty list rather than
     * an error.
     */
    fun getAllInteractivesOfType(activityType: InteractiveActivityType): Single<List<Interactive>> {
        val interactives = getAllInteractives()
        return interactives.map {
            it.filter { interactive -> interactive.type == activityType }
        }
    }

    /**
     * Runs when dataReady calls back and reads the stored response at that point. A missing
     * response and a response without a disabled landing page both end in the same plain
     * Exception.
     */
    fun getDisabledInteractiveResponse(): Single<DisabledLandingPageResponse> =
        Single.create { emitter ->
            dataReady(
                {
                    val disabledLandingPage =
                        interactivesStorageDataSource.getInteractivesResponse()?.disabledLandingPage
                    if (disabledLandingPage != null) {
                        emitter.onSuccess(disabledLandingPage)
                    } else {
                        emitter.onError(Exception())
                    }
                },
                { e ->
                    Timber.tag(tag)
                    Timber.e(e)
                    // The failure callback may pass null, so a plain Exception is used in its
                    // place to keep the Single from failing with a null error.
                    emitter.onError(e ?: Exception())
                },
            )
        }

    fun getInteractives(): Single<Interactives> =
        Single.create { emitter ->
            dataReady(
                {
                    // Builds the domain object from account state, local assets and the stored
                    // response, which may itself be null. A null result from the mapper becomes an
                    // error.
                    val interactiveData =
                        InteractiveMapper.getInteractiveData(
                            accountStateProvider,
                            localAssetDataSource,
                            interactivesStorageDataSource.getInteractivesResponse(),
                        )
                    if (interactiveData != null) {
                        emitter.onSuccess(interactiveData)
                    } else {
                        emitter.onError(Exception())
                    }
                },
                { e ->
                    Timber.tag(tag)
                    Timber.e(e)
                    emitter.onError(e ?: Exception())
                },
            )
        }

    /**
     * Blocks on the Rx Single on the IO dispatcher. Any failure from the Single comes back as a
     * failed Result instead of being thrown.
     */
    suspend fun getInteractivesSuspended(): Result<Interactives> =
        runCatching {
            withContext(Dispatchers.IO) {
                getInteractives().await()
            }
        }

    @SuppressLint("CheckResult")
    override fun loadData(
        retryAttempt: Int,
        success: (() -> Unit)?,
        bundle: Bundle?,
    ) {
        // Without a selected profile the load fails at once and is never retried.
        if (currentProfileIdInMemoryDataSource.getCurrentProfileId() == null) {
            this.loadFailed(Exception("No Profile Selected"))
            return
        }
        // Attempts count up from the caller's value. With maxRetryAttempts of 3, attempts 0
        // through 3 make a request and attempt 4 fails the load.
        if (retryAttempt > this.maxRetryAttempts) {
            this.loadFailed(Exception("Too many retry attempts!"))
        } else {
            // The tablet flag is sent with the request, so the server's reply can depend on the
            // device type.
            val isTabletDevice = appInfoRepository.isTabletDevice
            interactivesDataSource
                .getInteractives(isTablet = isTabletDevice)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        interactivesStorageDataSource.saveInteractivesResponse(response)
                        // Success is signalled only after the response is saved, so reads that
                        // follow will find it in storage.
                        success?.invoke()
                    },
                    { e ->
                        Timber.tag(tag)
                        Timber.e("Error loading interactives: %s", e.message)
                        // retry only while nothing is stored yet
                        if (interactivesStorageDataSource.getInteractivesResponse() == null) {
                            // The retry calls itself again straight away with a null bundle,
                            // without any delay between attempts.
                            loadData(retryAttempt + 1, success, null)
                        } else {
                            // A stored response is already there, so the failed refresh is
                            // reported as success and the older data stays in use.
                            success?.invoke()
                        }
                    },
                )
        }
    }

    fun sendActivitySummary(
        activityId: String,
        activityInstanceId: String,
        activityType: String,
        totalDuration: Long,
        isCompleted: Boolean,
        totalAttempts: Int,
        profileId: String?,
        numberOfTutorialsShown: Int?,
        numberOfHintsShown: Int?,
        numberOfSuccessfulAttempts: Int?,
        activityCompletionPercent: Double?,
        numberOfSolidFills: Int?,
        numberOfPatternedFills: Int?,
        paletteSelections: List<PaletteSelection>?,
    ): Single<NetworkResponse> {
        val summary =
            InteractiveSummaryRequest(
                activityId = activityId,
                activityInstanceId = activityInstanceId,
                activityType = activityType,
                totalDuration = totalDuration,
                isCompleted = isCompleted,
                totalAttempts = totalAttempts,
                profileId = profileId,
                numberOfTutorialsShown = numberOfTutorialsShown,
                numberOfHintsShown = numberOfHintsShown,
                numberOfSuccessfulAttempts = numberOfSuccessfulAttempts,
                activityCompletionPercent = activityCompletionPercent,
                numberOfSolidFills = numberOfSolidFills,
                numberOfPatternedFills = numberOfPatternedFills,
                paletteSelections = paletteSelections,
            )
        // The call runs on the IO scheduler and delivers its result on the main thread. Nothing is
        // sent until the caller subscribes.
        return interactivesDataSource.sendActivitySummary(summary)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun reload(appConfig: AppConfig?) {
        // Passes the interactives timestamp from the config to the base reload, or null when there
        // is no config.
        reload(appConfig?.lastUpdatedInteractivesMillis)
    }

    override fun shouldUpdateContent(bundle: Bundle?): Boolean {
        val account = accountStateProvider.getAccount()
        if (!account.isLoggedIn) {
            // don't both to try and hit the interactives endpoint
            return false
        }

        val interactiveContent = interactivesStorageDataSource.getInteractivesResponse()
        val isDataMissing = interactiveContent == null
        // The base check gets a null bundle. Missing data forces an update even when the base
        // check says the content is current.
        return super.shouldUpdateContent(null) || isDataMissing
    }

    override fun resetCache() {
        // Clears the stored response before the base reset, so no old data is left behind once the
        // cache state is reset.
        interactivesStorageDataSource.clear()
        super.resetCache()
    }
}
