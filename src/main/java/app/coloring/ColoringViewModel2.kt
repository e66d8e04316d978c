/*
 * Runs a coloring session. It fetches an interactive by id and waits for its asset archive to
 * download if needed. Loading then logs the start, publishes the interactive and its background
 * audio, and splits its hex palette into pairs of entries for the UI. State lives in Compose state
 * holders and LiveData or LiveEvent streams that the activity observes. safeLoadColoringActivity
 * must run first, since it sets the instance id that loading reads. Back navigation stops the
 * timer and logs the exit, and reportPaletteUsage uploads counts of the recorded selections.
 */
package app.coloring

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ElapsedTimer
import app.analytics.ServiceLocator
import app.analytics.SummaryAnalytics
import app.assets.AssetDownloadManager
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.analytics.InteractiveExitType
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.domain.ColoringInteractive
import com.jalromex.sleepstories.domain.Metrics
import com.jalromex.sleepstories.domain.NoScalingMetrics
import com.jalromex.sleepstories.networking.restapi.interactive.PaletteSelection
import q6.d_2
import ui.components.LiveEvent
import util.parseColor as parseHexColor
import util.colorToHexString
import coloring.ColoringComposables
import com.jalromex.sleepstories.domain.ColoringInteractive as LoadedInteractive
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.assets.DownloadRequest
import app.analytics2.logGameError
import com.jalromex.sleepstories.analytics.ErrorResourceType
import com.jalromex.sleepstories.analytics.ErrorType
import com.jalromex.sleepstories.analytics.Origin
import java.util.UUID
import com.jalromex.sleepstories.data.model.DownloadState

class ColoringViewModel2(
    sessionProvider: ServiceLocator,
    interactiveTracker: SummaryAnalytics,
    sessionTimer: ElapsedTimer,
    interactivesRepository: InteractivesRepository,
    appInfoRepository: AppInfoRepository,
    router: AssetDownloadManager,
) : ViewModel() {

    val interactivesRepository = interactivesRepository
    val appInfoRepository = appInfoRepository
    val interactiveTracker = interactiveTracker
    val sessionProvider = sessionProvider
    private val router = router
    val sessionTimer = sessionTimer

    internal val maxZoom = 3.0f

    internal val minZoom = 0.25f

    internal val finishEvents = MutableLiveData<Unit>()
    val closeEvents = LiveEvent<Unit>()
    val loadingEvents = LiveEvent<Boolean>()
    val isBusy = mutableStateOf(false)
    internal val tapEvents = LiveEvent<Unit>()
    internal val messageEvents = LiveEvent<String>()
    internal val undoStack = mutableListOf<Pair<Int, PaletteEntry>>()
    val selectedInteractive = MutableLiveData<ColoringInteractive>()
    internal val backgroundAudioEvents = LiveEvent<String>()
    val shareEvents = LiveEvent<Unit>()

    private val metricsState = mutableStateOf<Metrics>(NoScalingMetrics())
    val selectedSegment = mutableStateOf<PaletteEntry?>(null)
    val isPlaying = mutableStateOf(false)
    val isFullscreen = mutableStateOf(false)
    val isSaving = mutableStateOf(false)
    val isLoadingPalette = mutableStateOf(false)
    val isSelecting = mutableStateOf<Boolean?>(false)
    internal val pendingPairs = SnapshotStateList<ColoringComposables.ScaledLayer>()

    /**
     * With structuralEqualityPolicy, assigning a value that is equal by equals() counts as no
     * change, so observers are not notified.
     */
    val zoomState = mutableStateOf<ColoringComposables.ScaledLayer?>(null, structuralEqualityPolicy())
    val selectedColor = mutableStateOf<ColoringComposables.ScaledLayer?>(null)
    val lastColor = mutableStateOf<PaletteEntry?>(null)
    internal val colorPairs = SnapshotStateList<Pair<PaletteEntry, PaletteEntry>>()
    internal var analyticsParams: OriginAnalyticsParams? = null
    internal var interactive: ColoringInteractive? = null

    internal var panOffsetX = 0f

    internal var minPanX = Float.MAX_VALUE

    internal var startX = 0f
    internal var startY = 0f

    internal var analyticsSessionId: String? = null
    internal lateinit var activityInstanceId: String

    internal var isPanning = false
    internal var hasPendingRender = false
    internal var paletteBitmap: Bitmap? = null
    internal var backgroundBitmap: Bitmap? = null
    internal var previewBitmap: Bitmap? = null

    private val selections = mutableListOf<Pair<PaletteEntry, PaletteEntry>>()
    internal var minPanY = Float.MAX_VALUE

    // Events the coloring activity observes.
    val audioEvents = LiveEvent<String>()
    val hintEvents = LiveEvent<Unit>()
    val exitEvents = LiveEvent<Boolean>()
    val flagEvents = LiveEvent<Unit>()
    val colorAppliedEvents = LiveEvent<Unit>()
    internal var density = 1f
    internal val hitTestConfig = HitTestConfig(0f)
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Disposes the repository subscription made in safeLoadColoringActivity so its callbacks stop
     * once the view model is cleared; coroutines in viewModelScope are cancelled by the ViewModel
     * itself.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Loads the interactive with the given id for a new session, once its asset archive is
     * downloaded. Without an id nothing is loaded; a failed load is logged as a game error of the
     * screen.
     */
    fun safeLoadColoringActivity(
        activityId: String?,
        originScreen: OriginAnalyticsParams?,
        groupName: String?,
        screenName: String,
    ) {
        // These values and a fresh random instance id are set before the id check, so even a call
        // without an id replaces them; activityInstanceId is lateinit, so loadInteractive throws
        // if this has never run.
        analyticsParams = originScreen
        analyticsSessionId = groupName
        activityInstanceId = UUID.randomUUID().toString()
        if (activityId == null) {
            return
        }
        // The fetch runs on the io scheduler and delivers on the main thread, where state holders
        // may be written; when no origin screen was given, a failed fetch is logged with
        // InteractiveMenu as origin.
        disposables.add(
            interactivesRepository.getInteractiveById(LoadedInteractive::class.java, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ interactive ->
                    val archiveId = interactive.assetsArchiveId
                    // An archive already present loads at once; otherwise a collector is launched
                    // before the request is enqueued, and each COMPLETED update it receives calls
                    // loadInteractive.
                    if (router.hasArchive(archiveId)) {
                        loadInteractive(interactive)
                    } else {
                        viewModelScope.launch {
                            router.trackDownloadById(archiveId).collect {
                                if (it.state == DownloadState.COMPLETED) {
                                    loadInteractive(interactive)
                                }
                            }
                        }
                        router.enqueueRequests(listOf(DownloadRequest(archiveId)))
                    }
                }, { error ->
                    sessionProvider.getProfileRepository().logGameError(
                        originScreen ?: OriginAnalyticsParams(origin = Origin.InteractiveMenu),
                        ErrorType.ACTIVITY_LAUNCH_FAILED,
                        ErrorResourceType.ACTIVITY,
                        screenName,
                        activityId,
                        error.message,
                    )
                })
        )
    }

    /**
     * The order is: start the timer, log the play, publish the interactive and its audio, rebuild
     * colorPairs, then start the tracker and the completion repository; the field at the
     * assignment below must be set before the palette is read back from it.
     */
    internal fun loadInteractive(interactive: ColoringInteractive) {
        isSelecting.value = false
        // Start timer
        sessionTimer.start()
        val profileRepository = sessionProvider.profileRepository
        profileRepository.logActivityPlayed(
            analyticsParams,
            interactive,
            analyticsSessionId,
            activityInstanceId,
        )
        this.interactive = interactive
        selectedInteractive.value = interactive
        backgroundAudioEvents.value = interactive.backgroundAudio

        // Pair up consecutive palette colors
        val pairs = mutableListOf<Pair<PaletteEntry, PaletteEntry>>()
        // A missing palette counts as empty: 1..0 is an empty range, and the loop's only index, 0,
        // finds no color, so colorPairs ends up cleared.
        val colorPalette = this.interactive?.colorPalette ?: emptyList()
        val orders = d_2.p(1..colorPalette.size)
        // Walks even indices up to and including size, and getOrNull turns the out-of-range ones
        // into null. With five colors, indices 0, 2 and 4 give pairs (0, 1) and (2, 3), and color
        // 4 has no partner, so no pair is added for it.
        for (index in 0..colorPalette.size step 2) {
            val first = colorPalette.getOrNull(index)
            if (first != null) {
                val firstOrder = orders[index]
                val colorA = parseHexColor(first)?.let {
                    PaletteEntry(index, it, firstOrder)
                }
                val last = colorPalette.getOrNull(index + 1)
                if (last != null) {
                    val lastOrder = orders[index + 1]
                    val colorB = parseHexColor(last)?.let {
                        PaletteEntry(index + 1, it, lastOrder)
                    }
                    // A pair is added only when both hex strings parse; otherwise both entries are
                    // dropped, while later entries still keep their palette index as id.
                    if (colorA != null && colorB != null) {
                        pairs.add(colorA to colorB)
                    }
                }
            }
        }
        // Clearing first discards pairs from any earlier load, and the same observed
        // SnapshotStateList instance stays in place.
        colorPairs.clear()
        colorPairs.addAll(pairs)

        // The tracker gets the same instance id that was logged with the play event.
        interactiveTracker
            .start(interactive, activityInstanceId)

        val storyCompletionRepository = sessionProvider.storyCompletionRepository
        storyCompletionRepository.start()
    }

    /**
     * Reads and writes go through metricsState, so Compose readers of metrics are notified when it
     * is replaced.
     */
    internal var metrics: Metrics
        get() = metricsState.value
        set(value) { metricsState.value = value }

    /**
     * The timer stops before elapsedSeconds is read, so the logged duration ends here; without a
     * loaded interactive only the timer stops and nothing is logged.
     */
    internal fun onBackPressed() {
        sessionTimer.stop()
        interactive?.let { interactive ->
            val profileRepository = sessionProvider.profileRepository
            profileRepository.logActivityExited(
                analyticsParams,
                interactive,
                analyticsSessionId,
                InteractiveExitType.BACK,
                sessionTimer.elapsedSeconds,
                activityInstanceId,
            )
        }
    }

    /**
     * sliderLow gets the number of recorded selections, repeats included, and interactions gets
     * the per-color counts. For selections whose second colors are A, A and B, this sends 3 and
     * two entries counting 2 and 1.
     */
    internal fun reportPaletteUsage(isFullSummary: Boolean) {
        val paletteColorsTouched = selections.size
        val paletteColorsUsage = calculatePaletteColorsUsage()
        interactiveTracker
            .uploadSummary(
                success = isFullSummary,
                sliderLow = paletteColorsTouched,
                interactions = paletteColorsUsage,
            )
    }

    /**
     * Counts the second entry of each selection by hex string, so colors giving the same string
     * merge; groups keep the order of first appearance.
     */
    private fun calculatePaletteColorsUsage() =
        selections.map { it.second.color }
            .groupBy { colorToHexString(it) }
            .map { (key, value) ->
                PaletteSelection(
                    key,
                    value.size,
                )
            }

    /**
     * On phones, pans the image left by half of [panOffsetX].
     */
    internal fun adjustPanForPhone() {
        // Tablets are left unchanged. pan returns new metrics that replace the old, so each call
        // shifts again: with panOffsetX 200, every call moves x by -100.
        if (!appInfoRepository.isTabletDevice) {
            metrics = metrics.pan(Offset(-panOffsetX / 2, 0f))
        }
    }

}
