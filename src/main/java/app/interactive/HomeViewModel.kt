package app.interactive

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import app.assets.AssetDownloadManager
import app.landing.ActionCallbackAdapterAlt
import app.player.AppLogger
import com.jalromex.sleepstories.data.filters.LandingPageRepository
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.domain.LandingPageRow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * State of the interactive landing page (LandingRoute): its rows, the current profile, and the
 * one-shot flags the route acts on and then clears. loadLandingPage fills it through
 * LandingStateLambda (type 0) and reports failures through ErrorHandlingLambda (type 0).
 */
class HomeViewModel(
    serviceLocator: ServiceLocator,
    val landingPageRepository: LandingPageRepository,
    assetDownloadManager: AssetDownloadManager,
    val profilesCachingRepository: ProfilesCachingRepository,
    val appLogger: AppLogger,
) : ViewModel() {
    val analyticsProvider = serviceLocator
    val assetDownloads = assetDownloadManager
    val logTag = "HomeViewModel"
    val disposables = CompositeDisposable()

    val profile = mutableStateOf<Profile?>(null)

    /** The rows of the last load; rowsLiveData is the observable copy the route draws. */
    var rows: List<LandingPageRow> = emptyList()
    val rowsLiveData = mutableStateListOf<LandingPageRow>()

    val showProfiles = mutableStateOf(false)
    val showSubscribe = mutableStateOf(false)
    val closeActivity = mutableStateOf(false)
    val activityToOpen = mutableStateOf<String?>(null)
    val showGenericError = mutableStateOf(false)
    val showOutOfSpaceError = mutableStateOf(false)

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Loads the landing page and the profiles cache together on the io scheduler and handles the
     * pair on the main thread. Each call adds another subscription to disposables.
     */
    fun loadLandingPage() {
        val observer = landingPageRepository.getLandingPage()
            .zipWith(profilesCachingRepository.profile) { page, cache -> LandingPageCombiner()(page, cache) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ LandingStateLambda(0, this)(it) }, { ErrorHandlingLambda(0, this)(it) })
        disposables.add(observer)
    }

    fun refreshRows() = loadLandingPage()

    /** Makes sure the background tune's player exists. */
    fun applyCurrentAccentTine() = appLogger.initializePlayer()

    /** Plays the background tune on again; does nothing while no player exists. */
    fun resumePlaybackIfNeeded() = appLogger.resumeLogging()

    /** The profile may have changed on the profiles screen, so the page is loaded again. */
    fun onProfilesResult(result: ActivityResult) = loadLandingPage()

    fun onProfileClicked() {
        showProfiles.value = true
    }

    fun onCloseClick() {
        closeActivity.value = true
    }

    /** A locked interactive asks for the subscribe screen, any other opens by its id. */
    fun onTileClick(interactive: Any): Any = ActionCallbackAdapterAlt(0, this)(interactive) ?: Unit
}
