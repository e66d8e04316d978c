/*
 * Holds the state of one puzzle session and drives it from load to finish. start records origin
 * data and a fresh instance ID, loads the interactive, and calls startInteractive either directly
 * or after its asset archive downloads. onCutoutDropped hit-tests each drop against the selected
 * cutout's target area and hides solved cutouts. When none remain shown, it logs completion and
 * shows the win state. exitInteractive logs an early exit instead. Both end paths stop the timer
 * before reading its elapsed seconds, then upload a session summary.
 */
package puzzle

import ui.top

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i

import app.analytics.ServiceLocator
import app.analytics.ElapsedTimer
import app.analytics.SummaryAnalytics
import app.assets.AssetDownloadManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.image.BitmapSizes
import app.ui2.CutoutSize
import app.ui2.Point
import app.ui2.Rect
import app.ui2.ScreenMetrics
import ui.components.LiveEvent

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.analytics.InteractiveExitType
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.domain.PuzzleInteractive

import org.koin.core.component.KoinComponent

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateOf


class PuzzleViewModel(private val interactivesRepository: InteractivesRepository,

    val appInfoRepository: AppInfoRepository,

    val analyticsProvider: ServiceLocator,

    private val sessionTracker: SummaryAnalytics,

    val downloadRepository: AssetDownloadManager,

    private val screenMetrics: ScreenMetrics,

    private val timerController: ElapsedTimer
) : ViewModel(), KoinComponent {

  var analyticsParams: OriginAnalyticsParams? = null

  private var currentInteractive: PuzzleInteractive? = null

  var selectedCutout: PuzzleCutout? = null

  internal var cutoutScaleX = 0.0f

  internal var cutoutScaleY = 0.0f

  /**
   * Set by start before any loading, and read by startInteractive and the logging calls, so start
   * must run before them.
   */
  lateinit var activityInstanceId: String

  var originSource: String? = null

  var sessionCutoutCount: Int = 0

  /**
   * Share of cutouts solved, from 0 to 100. It is recomputed on each correct drop and sent in both
   * summary uploads.
   */
  private var completionPercent = 0.0

  /**
   * Counts correct drops only; wrong drops leave it unchanged.
   */
  private var solvedCutoutCount: Int = 0

  val currentInteractiveLiveData = MutableLiveData<PuzzleInteractive>()

  val exitLiveData = MutableLiveData<Unit>()

  val cutoutsState = mutableStateOf<List<PuzzleCutout>>(emptyList())

  internal val backEvent = LiveEvent<Unit>()

  internal val finishEvent = LiveEvent<Boolean>()

  internal val hintEvent = LiveEvent<Unit>()

  val selectedCutoutState = mutableStateOf<PuzzleCutout?>(null)

  val wrongDropState = mutableStateOf(false)

  internal val completedState = mutableStateOf(false)

  val tutorialVisibleState = mutableStateOf(false)

  val winVisibleState = mutableStateOf(false)

  val loadingState = mutableStateOf(false)

  internal val timerRunningState = mutableStateOf(true)

  private val disposables = CompositeDisposable()

  val backgroundAudioEvent = LiveEvent<String>()

  val correctDropEvent = LiveEvent<Unit>()

  val wrongDropEvent = LiveEvent<Unit>()

  val solvedEvent = LiveEvent<Unit>()

  internal val selectedCutoutIdState = mutableStateOf<Int?>(null)

  internal val draggedCutoutState = mutableStateOf<Int?>(null)

  internal val soundEnabledState = mutableStateOf(true)

  val hintsShownState = mutableStateOf(false)

  /**
   * Starts a session for an interactive whose assets are available. start calls it when the
   * archive is already present, and the download collector calls it on completion.
   */
  fun startInteractive(interactive: PuzzleInteractive) {
    this.timerRunningState.value = false
    timerController.start()
    analyticsProvider.getProfileRepository().logActivityPlayed(analyticsParams, interactive, originSource,
        activityInstanceId)
    currentInteractive = interactive
    val cutouts = ArrayList<PuzzleCutout>()
    for (cutout in interactive.cutouts) {
      // Each cutout image's own size is read here and later becomes the size used by the drop hit
      // test.
      val size = BitmapSizes.BitmapSizeReader.readSize(cutout.cutoutImage)
      cutouts.add(PuzzleCutout(cutout.id, cutout.iconImage, cutout.cutoutImage, cutout.xCoord,
          cutout.yCoord, CutoutSize(size.width, size.height), true))
    }
    // With 8 cutouts and numberOfCutouts 5, a random 5 are kept. With numberOfCutouts 8 or more,
    // all 8 are kept in their original order.
    if (interactive.numberOfCutouts < cutouts.size) {
      cutoutsState.value = cutouts.shuffled().take(interactive.numberOfCutouts)
    } else {
      cutoutsState.value = cutouts
    }
    currentInteractiveLiveData.i(interactive)
    backgroundAudioEvent.i(interactive.backgroundAudio)
    sessionTracker.start(interactive, activityInstanceId)
    analyticsProvider.getStoryCompletionRepository().start()
  }

  /**
   * Loads the interactive with the given key for a new session, once its asset archive is
   * downloaded; a failed load is logged as a game error of the puzzle screen. Without a key nothing
   * is loaded.
   */
  fun start(
      activityKey: String?,
      analyticsParams: OriginAnalyticsParams?,
      originSource: String?,
      somethingWentWrongMessage: String,
      isTabletDevice: Boolean,
  ) {
    this.analyticsParams = analyticsParams
    this.originSource = originSource
    // A new ID is made even when activityKey is null, so the field is set once start returns.
    activityInstanceId = java.util.UUID.randomUUID().toString()
    if (activityKey == null) {
      return
    }
    disposables.add(
        interactivesRepository.getInteractiveById(PuzzleInteractive::class.java, activityKey)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ interactive ->
              val archiveId = interactive.assetsArchiveId
              if (downloadRepository.hasArchive(archiveId)) {
                startInteractive(interactive)
              } else {
                // Status tracking is launched before the download request is queued; its collector
                // calls startInteractive when the archive reports COMPLETED.
                viewModelScope.launch { downloadAssets(archiveId, interactive) }
                downloadRepository.enqueueRequests(listOf(app.assets.DownloadRequest(archiveId)))
              }
            }, { error ->
              app.analytics2.AnalyticsTracker.logGameError(
                  analyticsProvider.getProfileRepository(),
                  analyticsParams ?: OriginAnalyticsParams(origin = com.jalromex.sleepstories.analytics.Origin.InteractiveMenu),
                  com.jalromex.sleepstories.analytics.ErrorType.ACTIVITY_LAUNCH_FAILED,
                  com.jalromex.sleepstories.analytics.ErrorResourceType.ACTIVITY,
                  "PuzzleActivity",
                  activityKey,
                  error.message,
                  0
              )
            })
    )
  }

  /**
   * Back from the puzzle: the exit is logged and the activity goes back.
   */
  fun onBackClicked() = exitInteractive()

  /**
   * After the win celebration the activity finishes.
   */
  fun onCelebrationFinished() {
    finishEvent.i(true)
  }

  fun getSelectedCutoutId(): Int? {
    return selectedCutoutIdState.value
  }

  fun dismissTutorial() {
    tutorialVisibleState.value = false
    exitLiveData.i(Unit)
  }

  /**
   * Stops the timer first, so the elapsed seconds that are logged and uploaded are fixed. Without
   * a loaded interactive, only the back event and the failed summary go out.
   */
  fun exitInteractive() {
    timerController.stop()
    val interactive = currentInteractive
    if (interactive != null) {
      analyticsProvider.getProfileRepository().logActivityExited(analyticsParams, interactive, originSource,
          InteractiveExitType.BACK, timerController.elapsedSeconds, activityInstanceId)
    }
    backEvent.i(Unit)
    sessionTracker.uploadSummary(success = false, sliderHigh = sessionCutoutCount,
        albumArt = solvedCutoutCount, scrollDepth = completionPercent)
  }

  fun onCutoutDropped(point: Point, cutoutSize: CutoutSize) {
    // A drop with no selected cutout, or with an ID not in the current list, is ignored and not
    // counted.
    val cutoutId = getSelectedCutoutId() ?: return

    val cutout = cutoutsState.value.firstOrNull { it.id == cutoutId }
        ?: return
    sessionTracker.incrementCount()
    val x = cutout.xCoord
    val y = cutout.yCoord
    val width = cutout.size.width
    val height = cutout.size.height
    // The target area is the cutout's area shrunk on each side by a share of its size
    val halfTolerance = (screenMetrics.value / 2).toFloat()
    val insetX = width * halfTolerance
    val insetY = halfTolerance * height
    val rect = Rect()
    rect.left = (x + insetX).toInt()
    rect.top = (y + insetY).toInt()
    rect.right = (x + width - insetX).toInt()
    rect.bottom = (y + height - insetY).toInt()
    val dropLeft = point.x
    val dropTop = point.y
    val dropRight = cutoutSize.width + dropLeft
    val dropBottom = cutoutSize.height + dropTop
    // A strict overlap test between the dropped bounds and the target rect, so a drop whose right
    // edge equals rect.left does not count.
    if (dropLeft < rect.right && rect.left < dropRight && dropTop < rect.bottom && rect.top < dropBottom) {
      solvedCutoutCount++
      selectedCutoutState.value = cutout
      // Builds a new list in which only the dropped cutout's show flag turns false; the others
      // keep theirs.
      val destination = cutoutsState.value.mapIndexed { _, item ->
        PuzzleCutout(item.id, item.iconImage, item.cutoutImage, item.xCoord, item.yCoord,
            item.size, if (item.id == cutoutId) false else item.show)
      }

      val stateList = SnapshotStateList<PuzzleCutout>()
      stateList.addAll(destination)
      cutoutsState.value = stateList

      // With 3 of 4 cutouts solved, this is 75.0. The divisor is converted to Double so the
      // division is not integer division.
      completionPercent = (solvedCutoutCount / destination.size.toDouble() * 100)
      correctDropEvent.i(Unit)
      // The session ends when no cutout is still shown.
      if (destination.none { it.show }) {
        timerController.stop()
        val interactive = currentInteractive
        if (interactive != null) {
          analyticsProvider.getProfileRepository().logActivityCompleted(analyticsParams, interactive, originSource,
              timerController.elapsedSeconds, activityInstanceId)
        }
        sessionTracker.uploadSummary(success = true, sliderHigh = sessionCutoutCount,
            albumArt = solvedCutoutCount, scrollDepth = completionPercent)
        solvedEvent.i(Unit)
        completedState.value = true
        winVisibleState.value = true
      }
    } else {
      // A miss sets the wrong-drop flag and emits the event; nothing in this method resets the
      // flag.
      wrongDropState.value = true
      wrongDropEvent.i(Unit)
    }
  }

  override fun onCleared() {
    // Disposing the load subscription keeps its callbacks from running after the ViewModel is
    // cleared.
    disposables.dispose()
    super.onCleared()
  }
}
