/*
 * Drives the select-likes (location) screen. On creation it loads the settings into a StateFlow
 * that the screen observes. When editing, continuing saves the chosen location; otherwise it
 * creates a profile from the stored user info and switches the account to that profile. Each step
 * raises isLoading first and sends any failure to showError, which clears isLoading and sets an
 * error message. Where the flow goes after a profile switch depends on flags loaded in init and on
 * the route arguments.
 */
package app.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import app.analytics.ServiceLocator
import app.analytics2.logActionWithDefaults
import com.jalromex.sleepstories.analytics.Origin
import app.navroutes.LocationRoute
import app.navroutes.ProfilesNavigator
import app.profiles.ErrorMessage

import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.onboarding.SelectLikesRepository
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

import navigation.MainFlowNavigator
import ui.components.DisposableUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class SelectLikesViewModel(
    private val profilesCachingRepository: ProfilesCachingRepository,
    private val editSettingsRepository: EditSettingsRepository,
    private val onboardingRepository: OnboardingRepository,
    private val selectLikesRepository: SelectLikesRepository,
    internal val onboardingUserInfoRepository: OnboardingUserInfoRepository,
    private val onboardingFlow: ProfilesNavigator,
    private val tracker: MainFlowNavigator,
    private val accountCachingRepository: AccountCachingRepository,
    private val dataCacheManager: DataCacheManager,
    private val accountManager: AccountManager,
    private val allProfilesCachingRepository: AllProfilesCachingRepository,
    private val subscriptionManager: ServiceLocator,
    private val profilesRepository: ProfilesRepository,
    private val contentDynamicRepository: ContentDynamicRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The route arguments decide the mode, and a missing editing or addUser flag counts as false.
     */
    private val navArgs = savedStateHandle.toRoute<LocationRoute>()
    internal val isEditing = navArgs.editing ?: false
    private val openedFromSettings = navArgs.addUser ?: false
    private var defaultProfileId: String? = null
    private var showSubscriptionScreen: Boolean? = null
    private var showRegistrationScreen: Boolean? = null


    private val disposables = CompositeDisposable()


    /**
     * This is the single source of the screen's state. Each change goes through update, so
     * coroutines running at the same time don't overwrite each other's fields.
     */
    internal val mutableState = MutableStateFlow(
        SelectLikesViewState(),
    )

    /**
     * Mirrors mutableState. Eagerly starts collecting at once in viewModelScope, so the value
     * tracks mutableState even before the screen collects it.
     */
    val viewState: StateFlow<SelectLikesViewState> = mutableState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = SelectLikesViewState(),
        )

    /** The view state under the name the screen reads. */
    val state: StateFlow<SelectLikesViewState> get() = viewState

    init {
        // Both flags start as true and are then replaced by the loaded values. If loading fails
        // they stay true, and handleOnboardingResult receives that.
        showSubscriptionScreen = true
        showRegistrationScreen = true
        viewModelScope.launch {
            try {
                // isLoading is raised before the fetch so the screen shows progress while
                // getSettings runs.
                mutableState.update { state ->
                    state.copy(
                        isLoading = true,
                    )
                }
                // getOrThrow turns a failed result into an exception, so any failure lands in the
                // Throwable branch below.
                val settings = selectLikesRepository.getSettings(isEditing).getOrThrow()

                showSubscriptionScreen = settings.showSubscriptionScreen
                showRegistrationScreen = settings.showRegistrationScreen
                defaultProfileId = settings.defaultProfileId

                // The selected id and the original id both start at the stored location, so the
                // screen opens with nothing changed.
                mutableState.update { state ->
                    state.copy(
                        locations = settings.locations,
                        avatarUrl = settings.avatar?.portraitUrl,
                        selectedLocationId = settings.locationId,
                        originalSelectedLocationId = settings.locationId,
                        config = settings.config
                    ).copy(
                        isLoading = false,
                        isEditing = isEditing
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                // instead of showing an error.
                throw e
            } catch (e: Throwable) {
                showError(ErrorMessage.GENERAL_ERROR, e)
            }
        }
    }

    fun saveLike() {
        viewModelScope.launch {
            try {
                mutableState.update { state ->
                    state.copy(isLoading = true)
                }

                // The id is read after the loading update, and a null id is passed to saveSettings
                // as is.
                val locationId = mutableState.value.selectedLocationId
                editSettingsRepository.saveSettings(
                    locationId = locationId
                ).getOrThrow()
                // The caches are reset only after the save succeeds, so a failed save leaves them
                // untouched.
                profilesCachingRepository.resetAndReload()
                contentDynamicRepository.resetAndReload()

                // Setting the saved id as the original makes the state show no pending change.
                mutableState.update { state ->
                    state.copy(
                        isLoading = false,
                        originalSelectedLocationId = state.selectedLocationId
                    )
                }
                // The flow closes only after the save and both resets. Any exception before this
                // point keeps the screen open with SAVING_ERROR.
                onboardingFlow.closeOrFinish()
            } catch (e: Throwable) {
                showError(ErrorMessage.SAVING_ERROR, e)
            }
        }
    }

    /** Logs the likes screen each time it resumes. */
    fun onResume() {
        subscriptionManager.appAnalytics().logActionWithDefaults(Origin.ChooseWorld)
    }

    /**
     * Each call builds a new LocationSelectionRef around this view model and passes it the id.
     */
    fun onLocationSelected(locationId: String) = LocationSelectionRef(this).invoke(locationId)

    /** Goes back in the onboarding flow (or to the intro) before closing the profiles flow. */
    fun onBackClicked() {
        // Both calls run every time: back navigation first, then closing the profiles flow.
        tracker.navigateBackOrRedirect()
        onboardingFlow.closeOrFinish()
    }

    /**
     * Editing saves the location; otherwise the child entered in onboarding (or added from the
     * settings) becomes a profile of the account, which is switched to.
     */
    fun onContinueClicked() {
        subscriptionManager.appAnalytics().logScreenOpened(Origin.ChooseWorld.value)
        // Logs the screen first, then picks the path by the editing flag from the route.
        if (isEditing) saveLike() else createProfile()
    }

    private fun createProfile() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true) }
                // The request is built from the user info held by onboardingUserInfoRepository.
                val request = onboardingUserInfoRepository.userInfo.toCreateProfileRequest()
                val profile = profilesRepository.createProfile(request).getOrThrow()
                allProfilesCachingRepository.resetAndReload()
                // The switch uses the new profile's id. If profile creation or getOrThrow fails,
                // the switch is skipped and SAVING_ERROR is shown.
                switchProfileAndReload(profile.userProfileId)
            } catch (e: Throwable) {
                showError(ErrorMessage.SAVING_ERROR, e)
            }
        }
    }

    private fun switchProfileAndReload(profileId: String) {
        // The account cache is reset before the switch starts.
        accountCachingRepository.resetAndReload()

        // The switch is an RxJava call, so its result arrives in these callbacks and not in the
        // calling coroutine's try/catch.
        dataCacheManager.switchProfile(profileId, true).subscribe(
            {
                // The flow goes on only when the switch succeeds; an error keeps the screen open
                // and shows GENERAL_ERROR. In onboarding this was the last step, and the loaded
                // flags pick what follows. Added from the profiles screens, the flow goes back to
                // where adding started (one step back would show the goals step again).
                if (openedFromSettings) onboardingFlow.holder.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
                else tracker.handleOnboardingResult(showRegistrationScreen, showSubscriptionScreen)
            },
            {
                showError(ErrorMessage.GENERAL_ERROR, it)
            }
        ).also {
            // The subscription's disposable is collected into disposables.
            DisposableUtils.addTo(disposables, it)
        }
    }


    /**
     * Logs the throwable, then clears isLoading and sets the message in one update, so the state
     * never shows both the spinner and the error.
     */
    internal fun showError(message: ErrorMessage, e: Throwable) {
        Timber.e(e)
        mutableState.update { state ->
            state.copy(
                isLoading = false,
                errorMessage = message
            )
        }
    }

}
