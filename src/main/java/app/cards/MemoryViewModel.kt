package app.cards

import f1.h

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ElapsedTimer
import app.analytics.ServiceLocator
import app.analytics.SummaryAnalytics
import app.assets.AssetDownloadManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.interactive2.CoroutineLauncher
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.analytics.InteractiveExitType
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.domain.MemoryInteractive
import q6.d_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.collections.readonly.u_2
import ui.components.LiveEvent
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the card game state for one screen; the views observe the live values and events declared
 * below.
 */
class MemoryViewModel(
    val analyticsHub: ServiceLocator,
    val sessionTracker: SummaryAnalytics,
    val soundPlayer: ElapsedTimer,
    val interactivesRepository: InteractivesRepository,
    val appInfoRepository: AppInfoRepository,
    val assetRepository: AssetDownloadManager
) : ViewModel() {

    val interactiveSelected = LiveEvent<MemoryInteractive>()
    var currentInteractive: MemoryInteractive? = null
    val peekEvent = mutableStateOf(PeekEvent())
    val cardIndex = mutableStateOf(FlipEvent(0))
    val isLoading = mutableStateOf(false)
    val cardsLiveData = MutableLiveData<List<CardData>>()
    val cards = SnapshotStateList<CardData>()
    val downloadFailed = mutableStateOf(false)
    val buttonEnabled = mutableStateOf(true)
    val backgroundAudioEvent = LiveEvent<String>()
    val interactiveStartedEvent = LiveEvent<Unit>()
    val navigateBackEvent = LiveEvent<Unit>()
    val replayEvent = LiveEvent<Unit>()
    val closeEvent = LiveEvent<Unit>()
    val showCardsEvent = LiveEvent<Unit>()
    val hideCardsEvent = LiveEvent<Unit>()
    val finishEvent = LiveEvent<Unit>()
    val errorEvent = LiveEvent<Boolean>()
    val disposables = CompositeDisposable()
    val isDownloading = MutableLiveData<Boolean>()
    val cardList = arrayListOf<CardData>()

    var sessionId: String? = null
    var sessionCounter = 0
    var cardSelection: CardData? = null
    var originParams: OriginAnalyticsParams? = null
    var origin: String? = null
    lateinit var activityInstanceId: String
    var turnCount = 0
    var elapsedTime = 0.0

    /**
     * The activity's key of the interactive to load; null when the intent had none.
     */
    var interactiveKey: String? = null

    /**
     * Hints shown in this round; each timer tick that finds no hint showing adds one.
     */
    var displayCount = 0

    /**
     * Share of the cards matched so far, in percent, as the summary reports it.
     */
    var ratio = 0.0

    /**
     * Set by the activity from the device type.
     */
    val tabletMode = mutableStateOf(false)

    /**
     * Counts a hint as an interaction of the session summary.
     */
    fun updateInteractiveCount() {
        sessionTracker.incrementCount()
    }

    /**
     * Disposes everything added to disposables when the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    fun startInteractive(interactive: MemoryInteractive) {
        // The loader set when the screen was created goes (as the matching game's start does);
        // while it shows, the cards take no taps.
        isLoading.value = false
        // The button is disabled before anything else, and nothing in this method enables it
        // again.
        buttonEnabled.value = false
        soundPlayer.start()
        // activityInstanceId is lateinit, so it must be assigned before this call or an
        // UninitializedPropertyAccessException is thrown.
        sessionTracker.start(interactive = interactive, udid = activityInstanceId)
        val completionRepository = analyticsHub.getStoryCompletionRepository()
        completionRepository.reset()
        val repository = analyticsHub.getProfileRepository()
        repository.logActivityPlayed(
            params = originParams,
            interactive = interactive,
            entryId = origin,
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
        // Rounded up: 7 cards need 4 characters, 6 need 3. This throw comes after
        // timers, analytics and events have already started and cards has been cleared.
        if ((numberOfCards + 1) / 2 > characters.size) throw Exception("Not enough characters to pick from to satisfy numberOfCards requirement!")
        val randomCharacters = d_2.p(characters).shuffled().take((numberOfCards + 1) / 2)
        // Each picked character ends up on at most two cards
        do {
            val character = randomCharacters.random()
            val characterThings = cards.filter { it.moshlingImage == character }
            if (characterThings.size < 2) {
                // Each id is the card's position at insertion, so ids run "0", "1", ... in the
                // order the cards were added.
                cards.add(CardData(cards.size.toString(), character, cardFront, cardBack, true))
            }
        } while (cards.size < numberOfCards)
        // Only here does the built list reach the observed property; cardsLiveData is not updated
        // in this method.
        this.cards.addAll(cards.shuffled())
        backgroundAudioEvent.post(interactive.backgroundAudio)
        interactiveSelected.post(interactive)
        CoroutineLauncher.delayCall(1500L) {
            // The cards, dealt face up, turn face down (as StateRunnable kind 0 does); nothing
            // observes hideCardsEvent, and face-up cards take no taps.
            for (i in this.cards.indices) this.cards[i] = this.cards[i].copy(isVisible = false)
            hideCardsEvent.post(Unit)
            replayEvent.post(Unit)
        }
        // Uses 2500 against the 1500 above, so the card index reset is queued with the larger
        // value.
        CoroutineLauncher.delayCall(2500L) {
            cardIndex.value = FlipEvent(0)
        }
    }

    /**
     * Turns the tapped card face up. The second card of a turn either completes a pair, which
     * stays face up and joins cardsLiveData (the matched cards), or both cards turn back after a
     * second. Taps on face-up cards, and taps while a wrong pair is still showing, are ignored.
     */
    fun onCardTapped(card: CardData) {
        if (card.isVisible || cardList.size >= 2) {
            return
        }
        turnCount++
        val index = cards.indexOfFirst { it.id == card.id }
        cards[index] = card.copy(isVisible = true)
        cardList.add(card)
        val selection = cardSelection
        if (selection == null) {
            cardSelection = card
            return
        }
        if (selection.moshlingImage == card.moshlingImage) {
            sessionCounter++
            cardsLiveData.value = cardsLiveData.value.orEmpty() + listOf(selection, card)
            ratio = cardsLiveData.value.orEmpty().size * 100.0 / cards.size
            showCardsEvent.post(Unit)
            cardSelection = null
            cardList.clear()
        } else {
            CoroutineLauncher.delayCall(1000L) {
                sessionTracker.incrementCount()
                closeEvent.post(Unit)
                val first = cards.indexOfFirst { it.id == card.id }
                cards[first] = cards[first].copy(isVisible = false)
                val second = cards.indexOfFirst { it.id == selection.id }
                cards[second] = cards[second].copy(isVisible = false)
                cardSelection = null
                cardList.clear()
            }
        }
    }

    /**
     * Every pair is matched: the round is reported as completed and the cards stop taking taps.
     */
    fun onCelebrationFinished() {
        sessionTracker.incrementCount()
        sessionTracker.uploadSummary(
            success = true,
            sliderHigh = displayCount,
            albumArt = sessionCounter,
            scrollDepth = ratio
        )
        isDownloading.value = true
        showCardsEvent.post(Unit)
        currentInteractive?.let { interactive ->
            soundPlayer.stop()
            analyticsHub.getProfileRepository().logActivityCompleted(
                originParams, interactive, origin, soundPlayer.elapsedSeconds, activityInstanceId
            )
        }
    }

    /**
     * Skipping ends the round unfinished.
     */
    fun onSkipTapped() {
        finishEvent.post(Unit)
        sessionTracker.uploadSummary(
            success = false,
            sliderHigh = displayCount,
            albumArt = sessionCounter,
            scrollDepth = ratio
        )
    }

    /**
     * Closing leaves the game the way back does, and logs the exit.
     */
    fun onCloseClicked() {
        soundPlayer.stop()
        currentInteractive?.let { interactive ->
            analyticsHub.getProfileRepository().logActivityExited(
                originParams, interactive, origin, InteractiveExitType.BACK,
                soundPlayer.elapsedSeconds, activityInstanceId
            )
        }
        navigateBackEvent.post(Unit)
    }
}
