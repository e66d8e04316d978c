/*
 * Runs a hide-and-seek game in which moshling images are placed on a background and found by
 * dragging a magnifying glass over them. init loads the interactive, waiting for its asset archive
 * to download if needed, and startInteractive records the session. Moshlings are placed once both
 * the interactive and the screen metrics from setupMetrics are known. The view then drives the
 * find cycle through magnifyingGlassPosition, onDragEnded, onZoomFinished and
 * moshlingReachedItemSlot, whose guards on lastTappedMoshling and pendingMoshling let only one
 * found moshling be handled at a time. Exits and completion stop the session timer, log the
 * outcome and upload a summary.
 */
package app.melvoria

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics.ElapsedTimer
import app.analytics.ServiceLocator
import app.analytics.SummaryAnalytics
import app.assets.AssetDownloadManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.image.BitmapSizes
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.analytics.InteractiveExitType
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.domain.MelvoRiaInteractive
import com.jalromex.sleepstories.domain.Metrics
import com.jalromex.sleepstories.domain.NoScalingMetrics
import com.jalromex.sleepstories.domain.FillHeightMetrics
import com.jalromex.sleepstories.domain.FillWidthMetrics
import androidx.compose.ui.geometry.Offset
import ui.components.LiveEvent
import lists.toIndexList
import timber.log.Timber
import kotlinx.coroutines.Job
import state.ProgressCounter
import state.update
import app.interactive2.CoroutineLauncher
import androidx.compose.runtime.mutableStateOf

class MelvoRiaViewModel(
    val dependencies: ServiceLocator,
    val navigator: SummaryAnalytics,
    val sessionTimer: ElapsedTimer,
    private val interactivesRepository: InteractivesRepository,
    private val appInfoRepository: AppInfoRepository,
    val scope: AssetDownloadManager
) : ViewModel() {
    /**
     * Set only by startInteractive and null until then, so the exit and completion handlers skip
     * their activity logs before a game has started.
     */
    private var interactive: MelvoRiaInteractive? = null
    private var currentMoshlingImage: MoshlingImage? = null
    /**
     * Delayed job whose body calls cancelPendingTimeout, which in turn cancels it and sets it back
     * to null.
     */
    private var pendingTimeout: Job? = null
    /**
     * Set by startInteractive and never reset here. magnifyingGlassPosition and
     * moshlingReachedItemSlot do nothing while it is false.
     */
    @JvmField var interactiveStarted: Boolean = false
    /**
     * Assigned at the start of init, even when no key is given. startInteractive reads it, so init
     * must run before any startInteractive call or the lateinit read throws.
     */
    private lateinit var activityInstanceId: String

    private var analyticsParams: OriginAnalyticsParams? = null
    private var analyticsSessionId: String? = null
    private var startOffset = 0
    private var volume: Double = 0.0
    var endOffset = 0

    /**
     * placeMoshlings runs only once both flags are true. interactiveLoaded is set by
     * startInteractive and viewReady by setupMetrics, so whichever of the two calls comes second
     * does the placement.
     */
    private var interactiveLoaded = false
    private var viewReady = false

    private var pendingHints: MutableList<Pair<MoshlingImage, Any?>> = mutableListOf()
    private val hintDelayMillis: Long = 200

    val interactiveActive = mutableStateOf(false)
    val selectedState = mutableStateOf<Pair<Boolean, MoshlingImage?>>(false to null)
    /**
     * Moshlings still to be found. In find-many mode onMoshlingFound drops the head after each
     * find. In the single-image mode the list stays whole, and found ones are screened out by id
     * through visibleMoshlings.
     */
    val moshlingsToFind = mutableStateOf(emptyList<MoshlingImage>())
    /**
     * Found moshlings in the order they joined the row. Its size is compared with progress to
     * detect the end of the game.
     */
    val visibleMoshlings = mutableStateOf(emptyList<MoshlingImage>())
    val showLoading = mutableStateOf(true)
    /**
     * Three fields hold the find cycle: foundMoshling is the one under the lens,
     * lastTappedMoshling the one just found and zooming, and pendingMoshling the one flying to its
     * slot. While either of the last two is set, magnifyingGlassPosition ignores the glass.
     */
    val pendingMoshling = mutableStateOf<MoshlingImage?>(null)
    val lastTappedMoshling = mutableStateOf<MoshlingImage?>(null)
    val foundMoshling = mutableStateOf<MoshlingImage?>(null)
    val downloadFailed = mutableStateOf(false)
    val isPaused = mutableStateOf(false)
    val errorState = mutableStateOf<MoshlingImage?>(null)
    /**
     * NoScalingMetrics also serves as the "not set yet" marker, since setupMetrics replaces it
     * only once.
     */
    val metrics = mutableStateOf<Metrics>(NoScalingMetrics())
    val moshlingFoundEvents = LiveEvent<Unit>()
    val completionEvents = LiveEvent<Unit>()
    val backgroundAudioEvents = LiveEvent<String>()
    val hintVisibleEvents = LiveEvent<Boolean>()
    val hintEvents = LiveEvent<Unit>()
    val navigationEvents = LiveEvent<Unit>()
    val exitEvents = LiveEvent<Unit>()
    val closeEvents = LiveEvent<Boolean>()
    val showIntro = mutableStateOf(true)
    val progress = ProgressCounter(0)
    val isCompleted = mutableStateOf(false)
    /**
     * Holds the repository subscription from init. Disposing it in onCleared stops its callbacks
     * from writing to a cleared ViewModel.
     */
    private val eventTracker = CompositeDisposable()

    val interactiveLiveData = MutableLiveData<MelvoRiaInteractive>()

    /**
     * Builds moshlingsToFind from the interactive's images and positions, scaled into screen
     * space, then starts the hide timers. In find-many mode moshling i uses image i at position i;
     * otherwise one randomly picked image is placed at every position. Each call rebuilds the list
     * from scratch.
     */
    private fun placeMoshlings() {
        if (!viewReady || !interactiveLoaded)
            return
        // Don't start if the interactive is not set. We wait for one to be set first.
        interactive?.let { activity ->

            if (activity.findManyMoshlings) {
                val moshlings = mutableListOf<MoshlingImage>()

                val positions = activity.moshlingPositions.toIndexList()
                // Only as many moshlings as the smallest of the requested count, the positions and
                // the images: for example, numberOfMoshlings 5 with 3 positions and 4 images
                // places 3.
                val moshlingAmount =
                    minOf(activity.numberOfMoshlings, positions.size, activity.moshlingImages.size)
                repeat(moshlingAmount) { moshlingIndex ->
                    val path = activity.moshlingImages[moshlingIndex]
                    val options = BitmapFactory.Options().apply {
                        inScaled = false
                        inSampleSize = BitmapSizes.sampleSize.toInt()
                    }
                    // This return skips only this iteration. An undecodable file is left out and
                    // the other moshlings are still placed.
                    val image = BitmapFactory.decodeFile(path, options) ?: return@repeat
                    val imageSize = BitmapSizes.BitmapSizeReader.readSize(path)

                    val moshlingPosition = positions[moshlingIndex]

                    // The on-screen size is the metrics scaling of the image size times the
                    // interactive's own scale factor, truncated to whole pixels.
                    val scaledWidth = (metrics.value.getScaledWidth(imageSize.width) * activity.scale).toInt()
                    val scaledHeight =
                        (metrics.value.getScaledHeight(imageSize.height) * activity.scale).toInt()
                    val logicalLocation =
                        metrics.value.getScaledLocation(
                            moshlingPosition.xCoord,
                            moshlingPosition.yCoord
                        )
                    // This turns the placement point into the top-left corner, so the point sits
                    // at the bottom centre of the bitmap. A point of (500, 800) with a 101 x 120
                    // bitmap gives (450, 680), since 101 / 2 is 50 in integer division.
                    val position =
                        PointF(
                            logicalLocation.x - (scaledWidth / 2),
                            logicalLocation.y - scaledHeight
                        )

                    // Make sure the Moshling fits in the screen bounds before adding it
                    if (metrics.value.isInXBounds(position.x) && metrics.value.isInYBounds(position.y)) {
                        // The id is the loop index, so a moshling skipped as out of bounds leaves
                        // a gap in the ids. magnifyingGlassPosition matches found moshlings by
                        // this id.
                        moshlings.add(
                            MoshlingImage(
                                id = moshlingIndex,
                                image = image,
                                size = imageSize,
                                location = position,
                                moshlingImageScaled = Bitmap.createScaledBitmap(
                                    image,
                                    scaledWidth,
                                    scaledHeight,
                                    true
                                )
                            )
                        )
                    } else {
                        Timber.d("Moshling is outside the bounds of the screen!")
                    }
                }

                // progress takes the number actually placed, which can be fewer than
                // moshlingAmount. The list is set before scheduling because scheduleHideMoshling
                // reads its head.
                moshlingsToFind.value = moshlings
                progress.update(moshlingsToFind.value.size)
                scheduleHideMoshling()
            } else {
                val moshlings = mutableListOf<MoshlingImage>()
                val positions = activity.moshlingPositions.toIndexList()

                // An interactive with no images leaves placeMoshlings at once, without changing
                // moshlingsToFind or progress.
                val randomMoshlingImage =
                    activity.moshlingImages.randomOrNull() ?: return // nothing found hide no moshling
                // Here the image count does not limit the amount, since the one image serves every
                // position.
                repeat(minOf(activity.numberOfMoshlings, positions.size)) { moshlingIndex ->
                    val options = BitmapFactory.Options().apply {
                        inScaled = false
                        inSampleSize = BitmapSizes.sampleSize.toInt()
                    }
                    // Unlike in the find-many branch, this return leaves placeMoshlings itself. A
                    // failed decode therefore places nothing and leaves moshlingsToFind and
                    // progress unchanged.
                    val image = BitmapFactory.decodeFile(randomMoshlingImage, options) ?: return
                    val imageSize = BitmapSizes.BitmapSizeReader.readSize(randomMoshlingImage)

                    val moshlingPosition = positions[moshlingIndex]

                    val scaledWidth = (metrics.value.getScaledWidth(imageSize.width) * activity.scale).toInt()
                    val scaledHeight =
                        (metrics.value.getScaledHeight(imageSize.height) * activity.scale).toInt()
                    val logicalLocation =
                        metrics.value.getScaledLocation(
                            moshlingPosition.xCoord,
                            moshlingPosition.yCoord
                        )
                    val position =
                        PointF(
                            logicalLocation.x - (scaledWidth / 2),
                            logicalLocation.y - scaledHeight
                        )

                    // Make sure the Moshling fits in the screen bounds before adding it
                    if (metrics.value.isInXBounds(position.x) && metrics.value.isInYBounds(position.y)) {
                        moshlings.add(
                            MoshlingImage(
                                id = moshlingIndex,
                                image = image,
                                size = imageSize,
                                location = position,
                                moshlingImageScaled = Bitmap.createScaledBitmap(
                                    image,
                                    scaledWidth,
                                    scaledHeight,
                                    true
                                )
                            )
                        )
                    } else {
                        Timber.d("Moshling is outside the bounds of the screen!")
                    }
                }

                moshlingsToFind.value = moshlings
                progress.update(moshlingsToFind.value.size)
                scheduleHideMoshling()
            }
        }
    }

    /**
     * Clears errorState and cancels the pending hint job. It leaves pendingTimeout null so that a
     * later hint timer can be scheduled.
     */
    private fun cancelPendingTimeout() {
        errorState.value = null
        pendingTimeout?.cancel(null)
        pendingTimeout = null
    }

    /**
     * Loads the interactive with the given key for a new session, once its asset archive is
     * downloaded; a failed load is logged as a game error of the screen. Without a key nothing is
     * loaded.
     */
    fun init(
        activityKey: String?,
        analyticsParams: OriginAnalyticsParams?,
        groupName: String?,
        somethingWentWrongMessage: String,
    ) {
        // These are stored before the key check, so the exit handlers and startInteractive have
        // them even when nothing loads.
        this.analyticsParams = analyticsParams
        analyticsSessionId = groupName
        activityInstanceId = java.util.UUID.randomUUID().toString()
        if (activityKey == null) {
            return
        }
        // The interactive is fetched on the io scheduler and handled on the main thread, where the
        // state objects are written.
        eventTracker.add(
            interactivesRepository.getInteractiveById(MelvoRiaInteractive::class.java, activityKey)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ interactive ->
                    val archiveId = interactive.assetsArchiveId
                    // With the archive already present the game starts at once. Otherwise a
                    // collector on viewModelScope waits for the download, and the request is
                    // queued only after that collector has been launched.
                    if (scope.hasArchive(archiveId)) {
                        startInteractive(interactive)
                    } else {
                        viewModelScope.launch {
                            scope.trackDownloadById(archiveId).collect {
                                when (it.state) {
                                    com.jalromex.sleepstories.data.model.DownloadState.COMPLETED -> startInteractive(interactive)
                                    com.jalromex.sleepstories.data.model.DownloadState.FAILED -> downloadFailed.value = true
                                    else -> Unit
                                }
                            }
                        }
                        scope.enqueueRequests(listOf(app.assets.DownloadRequest(archiveId)))
                    }
                }, { error ->
                    downloadFailed.value = true
                    // A failed fetch is reported with the fixed name MelvoRiaActivity as the asset
                    // id and the key as the slug. analyticsParams here is the init parameter, with
                    // the InteractiveMenu origin used when it is null.
                    app.analytics2.AnalyticsTracker.logGameError(
                        dependencies.getProfileRepository(),
                        analyticsParams ?: OriginAnalyticsParams(origin = com.jalromex.sleepstories.analytics.Origin.InteractiveMenu),
                        com.jalromex.sleepstories.analytics.ErrorType.ACTIVITY_LAUNCH_FAILED,
                        com.jalromex.sleepstories.analytics.ErrorResourceType.ACTIVITY,
                        "MelvoRiaActivity",
                        activityKey,
                        error.message,
                        0
                    )
                })
        )
    }

    /**
     * Marks the game active and records the session: the timer starts, the play is logged under
     * this session's instance id, and the navigator, completion repository, LiveData and
     * background audio are given the interactive. Setting interactiveLoaded last lets
     * placeMoshlings run if setupMetrics has already been called.
     */
    fun startInteractive(interactive: MelvoRiaInteractive) {
        showIntro.value = false
        interactiveActive.value = true
        interactiveStarted = true
        this.interactive = interactive
        sessionTimer.start()
        dependencies.profileRepository.logActivityPlayed(
            analyticsParams,
            interactive,
            analyticsSessionId,
            activityInstanceId
        )
        navigator.start(interactive, activityInstanceId)
        dependencies.storyCompletionRepository.start()
        interactiveLiveData.value = interactive
        backgroundAudioEvents.value = interactive.backgroundAudio
        interactiveLoaded = true
        placeMoshlings()
    }

    /**
     * The timer is stopped before elapsedSeconds is read, so the logged duration ends at this
     * press. The exit is logged only once an interactive is set, but the unsuccessful summary is
     * uploaded in every case.
     */
    fun onBackPressed() {
        sessionTimer.stop()
        exitEvents.value = Unit
        interactive?.let {
            dependencies.profileRepository.logActivityExited(
                analyticsParams,
                it,
                analyticsSessionId,
                InteractiveExitType.BACK,
                sessionTimer.elapsedSeconds,
                activityInstanceId
            )
        }

        navigator.uploadSummary(
            success = false,
            sliderLow = startOffset,
            sliderHigh = endOffset,
            scrollDepth = volume
        )
    }

    /**
     * Setting lastTappedMoshling blocks magnifyingGlassPosition until onZoomFinished clears it. In
     * find-many mode the found moshling is the head, since the glass is only offered the head, so
     * removing index 0 removes it. The hide timers are then scheduled for the new head.
     */
    fun onMoshlingFound(moshlingImage: MoshlingImage) {
        lastTappedMoshling.value = moshlingImage
        if (interactive?.findManyMoshlings == true) {
            moshlingsToFind.value = moshlingsToFind.value.toMutableList().apply { removeAt(0) }
        }
        scheduleHideMoshling()
    }

    private fun updateHintTimer() {
        val currentTimeout = currentMoshlingImage
        val head = pendingHints.firstOrNull()
        if (currentTimeout != head?.first) {
            // Cancel the current timeout and reschedule below
            pendingTimeout?.cancel(null)
            pendingTimeout = null
        }
        if (pendingHints.isNotEmpty() && pendingTimeout == null) {

            currentMoshlingImage = pendingHints.first().first
            pendingTimeout = CoroutineLauncher.delayCall(
                hintDelayMillis,
                {
                    cancelPendingTimeout()
                }
            )
        }
    }

    /**
     * Schedules two delayed actions for the current head of moshlingsToFind, at 7000 ms and 7500
     * ms. The returned jobs are not kept, so nothing in this class cancels them, and each call
     * adds a new pair. With an empty list nothing is scheduled.
     */
    private fun scheduleHideMoshling() {
        val moshling = moshlingsToFind.value.firstOrNull()
        if (moshling != null) {
            CoroutineLauncher.delayCall(
                7000,
                SelectItemAction(this, moshling)
            )

            CoroutineLauncher.delayCall(
                7500,
                ShowPendingItemAction(this, moshling)
            )
        }
    }

    /**
     * Skipping leaves the game unfinished: the exit is logged as skipped and the screen closes.
     */
    fun onSkipClicked() {
        // Follows the same order as onBackPressed, but it signals closeEvents with true instead of
        // exitEvents.
        sessionTimer.stop()
        interactive?.let {
            dependencies.profileRepository.logActivityExited(
                analyticsParams,
                it,
                analyticsSessionId,
                InteractiveExitType.SKIPPED,
                sessionTimer.elapsedSeconds,
                activityInstanceId
            )
        }
        closeEvents.value = true
        navigator.uploadSummary(
            success = false,
            sliderLow = startOffset,
            sliderHigh = endOffset,
            scrollDepth = volume
        )
    }

    /**
     * Closing leaves the game the way back does.
     */
    fun onCloseClicked() {
        onBackPressed()
    }

    /**
     * Picking up the glass ends the pointer hint and clears the shown hidden-moshling hint.
     */
    fun onMagnifyGlassDragged() {
        selectedState.value = false to null
        cancelPendingTimeout()
        interactiveActive.value = true
    }

    /**
     * The pointer has shown where to look; the glass can be dragged again.
     */
    fun onPointerHintAnimationFinished() {
        selectedState.value = false to null
        interactiveActive.value = true
    }

    /**
     * Sizes of the background image (scaled by the screen density) and of the screen in pixels.
     * The metrics are set once: the image fills the screen height or width, whichever keeps it
     * covering the screen; then the moshlings are placed.
     */
    fun setupMetrics(imageWidth: Int, imageHeight: Int, screenHeight: Int, screenWidth: Int) {
        // Any call after the first returns here, so it keeps the first metrics and does not place
        // the moshlings again.
        if (metrics.value !is NoScalingMetrics) {
            return
        }
        // The choice comes from comparing aspect ratios. An image of 1000 x 2000 (0.5) on a 1080 x
        // 1920 screen (0.5625) is relatively taller, so FillWidthMetrics is chosen; a relatively
        // wider image takes FillHeightMetrics. Both start with scale 1 and no offset.
        metrics.value =
            if (imageWidth.toFloat() / imageHeight < screenWidth.toFloat() / screenHeight) {
                FillWidthMetrics(imageWidth, imageHeight, screenWidth, screenHeight, 1f, Offset(0f, 0f))
            } else {
                FillHeightMetrics(imageWidth, imageHeight, screenWidth, screenHeight, 1f, Offset(0f, 0f))
            }
        viewReady = true
        placeMoshlings()
    }

    /**
     * The glass centre (x, y) and its lens radius, in screen pixels. A moshling still to be found
     * whose centre lies under the lens becomes the one in view (foundMoshling); none clears it. In
     * find-many mode only the first of the list can be found (onMoshlingFound drops the head).
     */
    fun magnifyingGlassPosition(x: Float, y: Float, radius: Float) {
        // The glass is not tracked before the game starts or while a found moshling is zooming or
        // flying. In those cases foundMoshling keeps its last value.
        if (!interactiveStarted || lastTappedMoshling.value != null || pendingMoshling.value != null) {
            return
        }
        val candidates = if (interactive?.findManyMoshlings == true) {
            listOfNotNull(moshlingsToFind.value.firstOrNull())
        } else {
            moshlingsToFind.value
        }
        // The first candidate whose scaled centre lies within the radius wins, and moshlings
        // already in the row are skipped by id. For example, location (100, 200) with an 80 x 60
        // bitmap gives centre (140, 230). A glass at (150, 240) with radius 20 gives 100 + 100 =
        // 200 <= 400, so that moshling is in view.
        foundMoshling.value = candidates.firstOrNull { moshling ->
            if (visibleMoshlings.value.any { it.id == moshling.id }) {
                false
            } else {
                val centreX = moshling.location.x + moshling.moshlingImageScaled.width / 2f
                val centreY = moshling.location.y + moshling.moshlingImageScaled.height / 2f
                val dx = centreX - x
                val dy = centreY - y
                dx * dx + dy * dy <= radius * radius
            }
        }
    }

    /**
     * Letting go of the glass over a moshling finds it.
     */
    fun onDragEnded() {
        val moshling = foundMoshling.value ?: return
        // It is cleared before onMoshlingFound, so a second drag end cannot find the same moshling
        // again.
        foundMoshling.value = null
        onMoshlingFound(moshling)
    }

    /**
     * The found moshling has been shown enlarged; it now takes its slot in the row and flies
     * there.
     */
    fun onZoomFinished() {
        val moshling = lastTappedMoshling.value ?: return
        // Appending to visibleMoshlings excludes this moshling from later glass checks, even in
        // the single-image mode where moshlingsToFind keeps it. Clearing lastTappedMoshling while
        // pendingMoshling is set keeps the glass blocked until the flight ends.
        visibleMoshlings.value = visibleMoshlings.value + moshling
        pendingMoshling.value = moshling
        lastTappedMoshling.value = null
        navigator.incrementCount()
        moshlingFoundEvents.value = Unit
    }

    /**
     * Called once no moshling is flying (the flight clears pendingMoshling on arrival). When every
     * slot is filled the game is won and the celebration plays.
     */
    fun moshlingReachedItemSlot() {
        if (!interactiveStarted || visibleMoshlings.value.isEmpty()) {
            return
        }
        // progress is updated by placeMoshlings with the number placed. Once the row reaches that
        // count, for example the third of 3 moshlings, isPaused is set.
        if (visibleMoshlings.value.size >= progress.intValue) {
            isPaused.value = true
        }
    }

    /**
     * The celebration after the last slot was filled has ended: the game is logged as completed
     * and the screen closes.
     */
    fun onCelebrationAnimationComplete() {
        // This is the only path that uploads a successful summary, and completionEvents fires
        // after the logging and the upload.
        sessionTimer.stop()
        interactive?.let {
            dependencies.profileRepository.logActivityCompleted(
                analyticsParams,
                it,
                analyticsSessionId,
                sessionTimer.elapsedSeconds,
                activityInstanceId
            )
        }
        navigator.uploadSummary(
            success = true,
            sliderLow = startOffset,
            sliderHigh = endOffset,
            scrollDepth = volume
        )
        completionEvents.value = Unit
    }

    override fun onCleared() {
        // Disposes the init subscription before the base cleanup; coroutines on viewModelScope are
        // cancelled by ViewModel itself.
        eventTracker.dispose()
        super.onCleared()
    }
}
