package app.matching

import f1.a_2
import f1.h

import androidx.lifecycle.ViewModel

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.domain.MatchingInteractive

import es.g2_2

import f1.r4_2

import java.util.Collections

import kotlin.math.min

import app.analytics.ServiceLocator
import app.analytics.SummaryAnalytics
import app.analytics.ElapsedTimer
import app.assets.AssetDownloadManager
import app.ui2.SizeDp
import ui.components.LiveEvent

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
    val disposables = qn.a_2()
    var currentInteractive: MatchingInteractive? = null
    var numberOfItems = 0
    lateinit var activityInstanceId: String
    var originParams: OriginAnalyticsParams? = null
    var analyticsSource: String? = null
    var playerState: g2_2? = null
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
    val isLoading = r4_2.h(false)
    val isVisible = r4_2.h(true)
    val resultLiveData = androidx.lifecycle.z_2<Unit>()
    val isReady = r4_2.h(false)
    val isPaused = r4_2.h(false)

    val matchingItems = s1.s_2<MatchedItem>()
    val completedSubject = LiveEvent<Boolean>()

    /**
     * Hints shown in this run; the activity's timer shows one when none is on screen.
     */
    var hintCount = 0
    val showHint = r4_2.h(false)

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Sets up one run: picks the pairs, sends audio and images to the screen, then logs the start.
     * activityInstanceId must be assigned before this call, or reading the lateinit throws.
     * matchingItems is only added to here, so each call adds its pairs to any already held.
     */
    fun startInteractive(interactive: MatchingInteractive) {
        isVisible.value = false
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
}
