package app.matching

import f1.a_2
import f1.h

import androidx.lifecycle.ViewModel

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.domain.MatchingInteractive

import kotlinx.coroutines.Job


import java.util.Collections

import kotlin.math.min

import com.jalromex.sleepstories.data.analytics.InteractiveExitType

import app.analytics.ServiceLocator
import app.analytics.SummaryAnalytics
import app.analytics.ElapsedTimer
import app.assets.AssetDownloadManager
import app.ui2.SizeDp
import ui.components.LiveEvent
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Holds one matching run: which pairs were picked, the events sent to the screen, and the
 * analytics calls for the run.
 */
class MatchingInteractiveViewModel(
    serviceLocator: ServiceLocator,
    val navigator: SummaryAnalytics,
    val sessionTracker: ElapsedTimer,
    val interactivesRepository: InteractivesRepository,
    val appInfoRepository: AppInfoRepository,
    val stateHolder: AssetDownloadManager
) : ViewModel() {
    val serviceLocator: ServiceLocator = serviceLocator
    val disposables = CompositeDisposable()
    var currentInteractive: MatchingInteractive? = null
    var numberOfItems = 0
    lateinit var activityInstanceId: String
    var originParams: OriginAnalyticsParams? = null
    var analyticsSource: String? = null
    var playerState: Job? = null
    var pendingIndex = 0
    var progressFraction = 0.0
    var retryCount = 0

    val dimAmount = SizeDp(0.3f)
    val contentSubject = LiveEvent<MatchingInteractiveData>()
    val audioSubject = LiveEvent<String>()
    val loadingSubject = LiveEvent<Boolean>()
    val retrySubject = LiveEvent<Unit>()
    val errorSubject = LiveEvent<Boolean>()
    val closeSubject = LiveEvent<Unit>()
    val startSubject = LiveEvent<Unit>()
    val finishSubject = LiveEvent<Unit>()
    val successSubject = LiveEvent<Boolean>()
    val isLoading = mutableStateOf(false)
    val isVisible = mutableStateOf(true)
    val resultLiveData = MutableLiveData<Unit>()
    val isReady = mutableStateOf(false)
    val isPaused = mutableStateOf(false)

    val matchingItems = SnapshotStateList<MatchedItem>()
    val completedSubject = LiveEvent<Boolean>()

    /**
     * Hints shown in this run; the activity's timer shows one when none is on screen.
     */
    var hintCount = 0
    val showHint = mutableStateOf(false)

    /**
     * Set after a drop that makes no pair; the screen springs the image home and clears it.
     */
    val bounceBack = mutableStateOf(false)

    /**
     * Set after a pair is made; the screen drops its drag state and clears it.
     */
    val resetAfterMatching = mutableStateOf(false)

    // Events the activity observes: sounds, leaving for the landing, the next interactive (true
    // when this one was completed) and restarting the hint countdown.
    val successSoundEvent = LiveEvent<Unit>()
    val matchedItemEvent = LiveEvent<Unit>()
    val uiCallbackEvent = LiveEvent<Unit>()
    val matchingActionEvent = LiveEvent<Unit>()
    val stateUpdateEvent = LiveEvent<Boolean>()
    val timerState = LiveEvent<Unit>()

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Sets up one run: picks the pairs, sends audio and images to the screen, then logs the start.
     * activityInstanceId must be assigned before this call, or reading the lateinit throws.
     * matchingItems is only added to here, so each call adds its pairs to any already held.
     */
    fun startInteractive(interactive: MatchingInteractive) {
        isLoading.value = false
        currentInteractive = interactive
        sessionTracker.start()
        serviceLocator.profileRepository.logActivityPlayed(
            originParams,
            interactive,
            analyticsSource,
            activityInstanceId
        )
        // Phones show at most four pairs
        numberOfItems = interactive.numberOfItemsUsed?.toInt()?.let { number ->
            if (!appInfoRepository.isTabletDevice) {
                min(number, 4)
            } else {
                number
            }
        } ?: 0

        // A null count gives 0, so no pairs are taken. With a count of 6, a phone takes 4 and a
        // tablet takes 6. Shuffling before take picks a random subset, and take returns the whole
        // list when the count is larger than the list.
        val allItems = interactive.matchingItems?.shuffled()?.take(numberOfItems)

        allItems?.forEach { item ->
            val matchedItem = MatchedItem(item, false)
            matchingItems.add(matchedItem)
        }

        audioSubject.send(interactive.backgroundAudio)

        val topImages = mutableListOf<String>()
        val bottomImages = mutableListOf<String>()

        // Both image lists come from the same subset, so every bottom image has its pair among the
        // top images.
        allItems?.forEach { item ->
            topImages.add(item.topImage)
            bottomImages.add(item.bottomImage)
        }

        // Each list is shuffled on its own, so an image's position in one row says nothing about
        // where its pair sits in the other.
        Collections.shuffle(topImages)
        Collections.shuffle(bottomImages)

        contentSubject.send(
            MatchingInteractiveData(
                interactive.backgroundAudio,
                interactive.backgroundImage,
                topImages,
                bottomImages
            )
        )

        navigator.start(interactive, activityInstanceId)
        serviceLocator.storyCompletionRepository.start()
    }

    /**
     * A drag began: any hint goes away and the hint countdown starts again.
     */
    fun onInteraction() {
        showHint.value = false
        timerState.send(Unit)
    }

    /**
     * A bottom image was dropped at (x, y) in root coordinates. It makes a pair when the point
     * lies on the top image whose item has this bottom image; otherwise it springs back. The last
     * pair shows the celebration.
     */
    fun checkMatch(bounds: List<TopImageData>, answer: String, x: Int, y: Int) {
        navigator.incrementCount()
        val target = bounds.firstOrNull { bound ->
            val left = bound.coordinates.x
            val top = bound.coordinates.y
            x in left..left + bound.width && y in top..top + bound.height
        }
        val item = target?.matching
        if (item == null || item.itemMatched || item.bottomImage != answer) {
            retryCount++
            bounceBack.value = true
            matchedItemEvent.send(Unit)
            return
        }
        matchingItems[matchingItems.indexOf(item)] = item.copy(itemMatched = true)
        progressFraction = matchingItems.count { it.itemMatched }.toDouble() / matchingItems.size
        resetAfterMatching.value = true
        if (matchingItems.all { it.itemMatched }) {
            uiCallbackEvent.send(Unit)
            completedSubject.send(true)
        } else {
            successSoundEvent.send(Unit)
        }
    }

    /**
     * The celebration ended: the run is reported as completed and the next interactive follows.
     */
    fun onCelebrationFinished() {
        navigator.uploadSummary(success = true, sliderHigh = hintCount, albumArt = retryCount, scrollDepth = progressFraction)
        currentInteractive?.let { interactive ->
            sessionTracker.stop()
            serviceLocator.profileRepository.logActivityCompleted(
                originParams, interactive, analyticsSource, sessionTracker.elapsedSeconds, activityInstanceId
            )
        }
        stateUpdateEvent.send(true)
    }

    /**
     * Skipping reports the run unfinished and moves on to the next interactive.
     */
    fun onSkipClicked() {
        navigator.uploadSummary(success = false, sliderHigh = hintCount, albumArt = retryCount, scrollDepth = progressFraction)
        currentInteractive?.let { interactive ->
            sessionTracker.stop()
            serviceLocator.profileRepository.logActivityExited(
                originParams, interactive, analyticsSource, InteractiveExitType.SKIPPED,
                sessionTracker.elapsedSeconds, activityInstanceId
            )
        }
        stateUpdateEvent.send(false)
    }

    /**
     * Closing logs the exit and goes back to the landing.
     */
    fun onBackToLandingClicked() {
        currentInteractive?.let { interactive ->
            sessionTracker.stop()
            serviceLocator.profileRepository.logActivityExited(
                originParams, interactive, analyticsSource, InteractiveExitType.BACK,
                sessionTracker.elapsedSeconds, activityInstanceId
            )
        }
        matchingActionEvent.send(Unit)
    }
}
