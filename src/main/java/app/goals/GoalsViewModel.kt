/*
 * Loads the goals screen's settings and the user's profile. It turns the profile's saved
 * sub-interests into a map from main-interest id to selected sub-interest ids, and publishes that
 * map with the config, avatar and speech text through a state flow. Taps, continue and back are
 * handed to separate function objects that receive this view model and work on its internal
 * fields. saveSettings writes the selection, reloads the profile and content caches, then closes
 * through settingsSyncer. A load or save failure ends in setError.
 */
package app.goals

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.model.SubInterestButton
import com.jalromex.sleepstories.data.onboarding.GoalsRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.domain.onboarding.GoalsScreenSettings

import app.analytics.ServiceLocator
import app.analytics2.logActionWithDefaults
import timber.log.Timber
import app.navroutes.GoalsRoute
import app.navroutes.ProfilesNavigator
import app.profiles.ErrorMessage
import com.jalromex.sleepstories.analytics.Origin
import navigation.MainFlowNavigator
import androidx.navigation.toRoute

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class GoalsViewModel(
    private val goalsRepository: GoalsRepository,
    internal val onboardingUserInfoRepository: OnboardingUserInfoRepository,
    private val profilesRepository: ProfilesCachingRepository,
    private val contentRepository: ContentDynamicRepository,
    private val editSettingsRepository: EditSettingsRepository,
    internal val settingsSyncer: ProfilesNavigator,
    internal val tracker: MainFlowNavigator,
    internal val analyticsLogger: ServiceLocator,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Route arguments come from the navigation entry's saved state; both flags below are read from
     * it.
     */
    internal val goalsConfig: GoalsRoute = savedStateHandle.toRoute<GoalsRoute>()

    /**
     * A missing flag counts as false; isEnabledA is also passed to getSettings to pick which
     * settings load.
     */
    internal val isEnabledA = goalsConfig.editing ?: false

    internal val isEnabledB = goalsConfig.addUser ?: false

    var userName: String? = null
    /**
     * Filled in config order while the map is built; its last entry decides the avatar speech
     * text.
     */
    internal val selectedButtons = mutableListOf<SubInterestButton>()

    internal val _state = MutableStateFlow(GoalsViewState())
    var selectedGoals: Map<String, List<String>> = emptyMap()

    val viewState: StateFlow<GoalsViewState> =
        _state.stateIn(viewModelScope, SharingStarted.Lazily, GoalsViewState())

    init {
        viewModelScope.launch {
            try {
                _state.value =
                    _state.value.copy(
                        isLoading = true,
                        isEditing = isEnabledA || isEnabledB,
                    )

                // getOrThrow turns a failed Result into an exception so it reaches the
                // GENERAL_ERROR branch.
                val goalsScreenSettings = goalsRepository.getSettings(isEnabledA).getOrThrow()
                val subInterestMap = buildSubInterestMap(goalsScreenSettings)
                // Baseline for isDirty, and the name the avatar speech text uses.
                selectedGoals = subInterestMap
                userName = goalsScreenSettings?.name

                _state.value =
                    _state.value.copy(
                        isLoading = false,
                        config = goalsScreenSettings?.config,
                        selectedGoals = subInterestMap,
                        avatarUrl = goalsScreenSettings?.avatar?.portraitUrl,
                    )

                updateAvatarSpeech()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setError(ErrorMessage.GENERAL_ERROR, e)
            }
        }
    }

    /**
     * Walks every screen's buttons and keeps those whose id is in the profile. For example, screen
     * main "m" with buttons s1 and s2, and a profile holding s2, gives {"m": ["s2"]}. Null
     * settings, config or profile give an empty map.
     */
    private suspend fun buildSubInterestMap(config: GoalsScreenSettings?): Map<String, List<String>> {
        val profile = profilesRepository.getProfileSuspend().getOrNull()

        return profile?.subInterestsList.let { subInterests ->
            config?.config?.useCaseScreens?.fold(mapOf<String, List<String>>()) { acc, screen ->
                screen.subInterestsButtons.fold(acc) { acc2, subInterest ->
                    if (subInterests.orEmpty().contains(subInterest.subInterestId)) {
                        // Side effect during the fold; repeated calls would add the same buttons
                        // again.
                        selectedButtons.add(subInterest)
                        // Screens sharing a mainInterestId merge into one list; distinct drops
                        // repeats.
                        acc2 +
                            (
                                screen.mainInterestId to
                                    (acc2[screen.mainInterestId].orEmpty().plusElement(subInterest.subInterestId)).distinct()
                            )
                    } else {
                        acc2
                    }
                }
            }.orEmpty()
        }
    }

    /** Logs the goals screen each time it resumes. */
    fun onResume() {
        analyticsLogger.appAnalytics().logActionWithDefaults(Origin.ChooseGoals)
    }

    /**
     * Handling is delegated to a function object built around this view model.
     */
    fun onGoalSelected(screenId: String, subInterestId: String) = ToggleSubInterestFunction(this).invoke(screenId, subInterestId)

    fun onContinueClicked() {
        ScreenOpenedFunction(this).invoke()
    }

    fun onBackClicked() {
        ReleaseFunction(this).invoke()
    }

    suspend fun saveSettings() {
        kotlin.runCatching {
            // The spinner stays on until the final update or setError clears it.
            _state.update { it.copy(isLoading = true) }
            // Any failure here or below skips the baseline update, reloads and close, and goes to
            // onFailure.
            editSettingsRepository.saveSettings(
                mainInterests = getCleanedGoalKeys(),
                subInterests = _state.value.selectedGoals.values.flatten(),
            ).getOrThrow()

            // The baseline moves only after a successful save, so the saved selection now counts
            // as unchanged.
            selectedGoals = _state.value.selectedGoals
            profilesRepository.resetAndReload()
            contentRepository.resetAndReload()
            _state.update { it.copy(isLoading = false, isDirty = false) }
            settingsSyncer.closeOrFinish()
        }.onFailure {
            setError(
                errorMessage = ErrorMessage.SAVING_ERROR,
                throwable = it,
            )
        }
    }

/**
 * Strips every *...* segment from each key, then merges keys that become equal. For example,
 * "focus*a*" and "focus" both yield "focus".
 */
fun getCleanedGoalKeys(): List<String> {
    // strips the *...* markup from the goal keys
    val regex = Regex("""\*[^*]*\*""")
    val keySet = _state.value.selectedGoals.keys

    return keySet
        .map { key ->
            key.replace(regex, "")
        }.distinct()
}

    /**
     * Uses the last selected button's text, or the config's pre-selection text when nothing is
     * selected. "<name>" is replaced with userName, or with an empty string while it is null.
     */
    fun updateAvatarSpeech() {
        val lastButton = selectedButtons.lastOrNull()
        val text =
            if (lastButton == null) {
                _state.value.config?.avatarSpeechTextBeforeSelection
            } else {
                lastButton.avatarSpeechText
            }

        _state.update {
            it.copy(
                avatarSpeechText = text?.replace("<name>", userName.orEmpty()),
            )
        }
    }

    /**
     * Logs the throwable and clears loading, so the screen shows the message instead of the
     * spinner.
     */
    fun setError(
        errorMessage: ErrorMessage?,
        throwable: Throwable,
    ) {
        Timber.e(throwable)
        _state.update {
            it.copy(
                isLoading = false,
                errorMessage = errorMessage,
            )
        }
    }
}
