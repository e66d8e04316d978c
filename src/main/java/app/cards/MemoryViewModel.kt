package app.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ElapsedTimer
import app.analytics.ServiceLocator
import app.analytics.SummaryAnalytics
import app.assets.AssetDownloadManager
import app.disposables.CompositeDisposable
import app.interactive2.CoroutineLauncher
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.domain.MemoryInteractive
import f1.r4_2
import app.random.c_2
import q6.d_2
import s1.s_2
import app.collections.readonly.u_2
import ui.components.LiveEvent

/**
 * Holds the card game state for one screen; the views observe the live values and events declared
 * below.
 */
class MemoryViewModel(
    private val analyticsHub: ServiceLocator,
    private val sessionTracker: SummaryAnalytics,
    private val soundPlayer: ElapsedTimer,
    private val interactivesRepository: InteractivesRepository,
    private val appInfoRepository: AppInfoRepository,
    val assetRepository: AssetDownloadManager
) : ViewModel() {

    val interactiveSelected = LiveEvent<MemoryInteractive>()
    var currentInteractive: MemoryInteractive? = null
    val peekEvent = r4_2.h(PeekEvent())
    val cardIndex = r4_2.h(FlipEvent(0))
    val isLoading = r4_2.h(false)
    val cardsLiveData = MutableLiveData<List<CardData>>()
    val cards = s_2<CardData>()
    val downloadFailed = r4_2.h(false)
    val buttonEnabled = r4_2.h(true)
    val backgroundAudioEvent = LiveEvent<String>()
    val interactiveStartedEvent = LiveEvent<Unit>()
    val navigateBackEvent = LiveEvent<Unit>()
    val replayEvent = LiveEvent<Unit>()
    val closeEvent = LiveEvent<Unit>()
    val showCardsEvent = LiveEvent<Unit>()
    val hideCardsEvent = LiveEvent<Unit>()
    val finishEvent = LiveEvent<Unit>()
    val errorEvent = LiveEvent<Boolean>()
    private val disposables = CompositeDisposable()
    val isDownloading = MutableLiveData<Boolean>()
    val cardList = arrayListOf<CardData>()

    var sessionId: String? = null
    private var sessionCounter = 0
    private var cardSelection: CardData? = null
    private var originParams: OriginAnalyticsParams? = null
    private var origin: String? = null
    private lateinit var activityInstanceId: String
    var turnCount = 0
    var elapsedTime = 0.0

    /**
     * Disposes everything added to disposables when the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    fun startInteractive(interactive: MemoryInteractive) {
        // The button is disabled before anything else, and nothing in this method enables it
        // again.
        buttonEnabled.value = false
        soundPlayer.start()
        // activityInstanceId is lateinit, so it must be assigned before this call or an
        // UninitializedPropertyAccessException is thrown.
        sessionTracker.start(interactive = interactive, activityInstanceId = activityInstanceId)
        val completionRepository = analyticsHub.getStoryCompletionRepository()
        completionRepository.reset()
        val repository = analyticsHub.getProfileRepository()
        repository.logActivityPlayed(
            params = originParams,
            interactive = interactive,
            origin = origin,
            activityInstanceId = activityInstanceId
        )
        // Assigned only after tracking and logging succeed; if any of those calls throws, the
        // previous interactive is kept.
        currentInteractive = interactive
        interactiveStartedEvent.post(Unit)
        // Clears the property; the local cards declared below shadows it until this.cards is used
        // again.
        cards.clear()

        val numberOfCards = interactive.numberOfCardsUsed
        val cardBack = interactive.cardBack
        val cardFront = interactive.cardFront
        val characters = interactive.characters
        val cards = arrayListOf<CardData>()
        // Integer division: 7 cards need 3 characters, the same as 6. This throw comes after
        // timers, analytics and events have already started and cards has been cleared.
        if (numberOfCards / 2 > characters.size) throw Exception("Not enough characters to pick from to satisfy numberOfCards requirement!")
        val randomCharacters = u_2.p0(numberOfCards / 2, d_2.p(characters))
        // Each picked character ends up on at most two cards
        do {
            val character = u_2.g0(randomCharacters, c_2.a)
            val characterThings = cards.filter { it.moshlingImage == character }
            if (characterThings.size < 2) {
                // Each id is the card's position at insertion, so ids run "0", "1", ... in the
                // order the cards were added.
                cards.add(CardData(cards.size.toString(), character, cardFront, cardBack, true))
            }
        } while (cards.size < numberOfCards)
        // Only here does the built list reach the observed property; cardsLiveData is not updated
        // in this method.
        this.cards.addAll(u_2.v0(cards))
        backgroundAudioEvent.post(interactive.backgroundAudio)
        interactiveSelected.post(interactive)
        CoroutineLauncher.launch(1500L) {
            hideCardsEvent.post(Unit)
            replayEvent.post(Unit)
        }
        // Uses 2500 against the 1500 above, so the card index reset is queued with the larger
        // value.
        CoroutineLauncher.launch(2500L) {
            cardIndex.value = FlipEvent(0)
        }
    }
}
