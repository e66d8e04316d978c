/*
 * Loads, edits and saves a profile's name, birth month and avatar, keeping everything the screen
 * shows in one state flow. On creation it reads the route flags. In edit mode it fetches the
 * current profile, its avatar and the profile count; otherwise it starts blank. It then loads
 * screen settings and fills the state, storing original values beside the editable ones. UI events
 * go to handler objects built around this instance, which use its internal members. saveUserData
 * writes the selection, reloads three repositories, copies the saved values into the originals and
 * calls closeOrFinish, while every failure goes through showError.
 */
package app.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.ServiceLocator
import app.navroutes.NameAgeRoute
import app.navroutes.ProfilesNavigator
import app.profiles.ErrorMessage
import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.onboarding.AvatarAndNameOnboardingRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesRepository
import com.jalromex.sleepstories.domain.onboarding.Avatar
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.MainFlowNavigator
import org.koin.android.annotation.KoinViewModel
import timber.log.Timber

@KoinViewModel
class AvatarAndNameViewModel(
    internal val profilesCache: ProfilesCachingRepository,
    private val avatarRepository: AvatarRepository,
    private val onboardingRepository: AvatarAndNameOnboardingRepository,
    internal val navigator: MainFlowNavigator,
    internal val analytics: ProfilesNavigator,
    internal val userInfoRepository: OnboardingUserInfoRepository,
    @JvmField internal val preferences: ServiceLocator,
    private val editSettingsRepository: EditSettingsRepository,
    internal val profilesRepository: ProfilesRepository,
    internal val allProfilesCache: AllProfilesCachingRepository,
    private val contentRepository: ContentDynamicRepository,
    internal val currentProfileIdSource: CurrentProfileIdDataSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Decodes the NameAgeRoute arguments from the saved state; it must stay above the two flags
     * below, since property initializers run in declaration order.
     */
    @JvmField internal val savedArgs = savedStateHandle.toRoute<NameAgeRoute>()
    /**
     * A missing editing argument means onboarding mode.
     */
    @JvmField internal val isEditMode: Boolean = savedArgs.editing ?: false
    /**
     * A missing addUser argument is read as false.
     */
    @JvmField internal val isPreview: Boolean = savedArgs.addUser ?: false

    internal val uiState = MutableStateFlow(AvatarAndNameState())
    /**
     * Read-only view that starts collecting on first use and lives as long as viewModelScope; its
     * initial value matches uiState's.
     */
    internal val uiStateFlow = uiState.stateIn(viewModelScope, SharingStarted.Lazily, AvatarAndNameState())

    init {
        viewModelScope.launch {
            try {
                // Loading and the mode are set before any fetch, so the UI shows both at once.
                uiState.value = uiState.value.copy(isLoading = true, isEditing = isEditMode)
                var currentProfileName: String?
                var currentDateOfBirth: YearMonth?
                var currentAvatarId: String?
                var numberOfProfiles: Int
                // This screen operates in 2 modes - onboarding or "edit" mode, which is effectively the edit profile screen
                if (isEditMode) {
                    // Get the current profile, details and avatar
                    val currentProfile = profilesCache.getProfileSuspend().getOrNull()
                    // getOrNull turns a failed profile fetch into null, so name and birth date
                    // stay empty instead of aborting the load.
                    currentProfileName = currentProfile?.firstName
                    currentDateOfBirth = currentProfile?.birthDate
                    // A failed avatar fetch likewise leaves no avatar selected.
                    currentAvatarId = avatarRepository.getAvatar().getOrNull()?.id
                    // A failed or null profile list counts as zero profiles.
                    numberOfProfiles = allProfilesCache.getAllProfilesSuspend().getOrNull().orEmpty().size
                } else {
                    currentProfileName = null
                    currentDateOfBirth = null
                    currentAvatarId = null
                    numberOfProfiles = 0
                }

                // Unlike the fetches above, a settings failure throws and ends the load with
                // GENERAL_ERROR.
                val avatarAndAgeConfig = onboardingRepository.getSettings(isEditMode).getOrThrow()
                // A null name shows as an empty string; originals for name and birth date are kept
                // only in edit mode, and originalAvatarId is null outside it because
                // currentAvatarId is.
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    avatars = avatarAndAgeConfig.avatars,
                    avatarAndAgeSelectionScreenConfig = avatarAndAgeConfig.avatarAndAgeSelectionScreenConfig,
                    name = currentProfileName.orEmpty(),
                    originalName = if (isEditMode) currentProfileName else null,
                    dateOfBirth = currentDateOfBirth,
                    dateOfBirthOriginal = if (isEditMode) currentDateOfBirth else null,
                    originalAvatarId = currentAvatarId,
                    selectedAvatarId = currentAvatarId,
                    numberOfProfiles = numberOfProfiles,
                )
            } catch (e: Throwable) {
                // Catches every Throwable, including the one from getOrThrow, and clears the
                // loading flag.
                showError(ErrorMessage.GENERAL_ERROR, e)
            }
        }
    }

    /** Logs the choose-avatar screen each time it resumes. */
    fun onResume() {
        // Builds a new action object on every call.
        OnboardingCompleteAction(this).invoke()
    }

    /**
     * Each event creates a fresh handler bound to this instance, so no handler state survives
     * between calls.
     */
    fun onNameChanged(name: String) = NameChangeHandler(this).invoke(name)

    fun onDateSelected(newDoB: YearMonth) = DateOfBirthChangeHandler(this).invoke(newDoB)

    fun onAvatarSelected(newAvatar: Avatar) = AvatarSelectHandler(this).invoke(newAvatar)

    fun onContinueClicked() = GoalsClickHandler(this).invoke()

    fun onBackClicked() = OnboardingFinishHandler(this).invoke()

    /** Deleting a profile first asks for the parental gate. */
    fun onDeleteProfileClicked() = ErrorDismissReference(this).invoke()

    fun onParentalGateSubmittedValue(pin: String) = PinSubmitHandler(this).invoke(pin)

    fun onDeleteProfileConfirmed() = ReloadOnboardingReference(this).invoke()

    fun onDeleteProfileDismissed() = OnboardingBackReference(this).invoke()

    fun resetEvents() = OnboardingStepReference(this).invoke()

    @Suppress("TooGenericExceptionCaught")
    fun saveUserData() {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared mid-save.
        viewModelScope.launch {
            try {
                uiState.update { it.copy(isLoading = true) }
                // Values are taken from the state at this moment; edits made while the save runs
                // are not included.
                val selectedName = uiState.value.name
                val selectedDateOfBirth = uiState.value.dateOfBirth
                val selectedDateOfBirthYear = selectedDateOfBirth?.year
                // The month is sent zero-based: March, monthValue 3, is sent as 2. With no birth
                // date, both year and month are null.
                val selectedDateOfBirthZeroIndexedMonth = selectedDateOfBirth?.monthValue?.minus(1)
                val selectedAvatarId = uiState.value.selectedAvatarId
                // A failed save throws into the catch below, skipping the reloads and
                // closeOrFinish.
                editSettingsRepository.saveSettings(
                    name = selectedName,
                    year = selectedDateOfBirthYear,
                    month = selectedDateOfBirthZeroIndexedMonth,
                    avatarId = selectedAvatarId,
                ).getOrThrow()
                // The three reloads run one after another, and only after a successful save.
                profilesCache.resetAndReload()
                contentRepository.resetAndReload()
                editSettingsRepository.resetAndReload()
                // After the save, the originals are set to the saved values, so the state matches
                // what was stored.
                uiState.update {
                    it.copy(
                        isLoading = false,
                        originalName = it.name,
                        dateOfBirthOriginal = it.dateOfBirth,
                        originalAvatarId = it.selectedAvatarId,
                    )
                }
                // Runs only after the save and all reloads have succeeded.
                analytics.closeOrFinish()
            } catch (e: Throwable) {
                showError(ErrorMessage.SAVING_ERROR, e)
            }
        }
    }

    /**
     * Clears the error and both dialogs in one update.
     */
    internal fun clearError() {
        uiState.update {
            it.copy(
                errorMessage = null,
                showParentalDialog = false,
                showConfirmDeleteDialog = false,
            )
        }
    }

    /**
     * Logs the exception and clears the loading flag, so a failure never leaves the screen
     * loading.
     */
    internal fun showError(
        errorMessage: ErrorMessage,
        exception: Throwable?,
    ) {
        Timber.e(exception)
        uiState.update { it.copy(isLoading = false, errorMessage = errorMessage) }
    }
}
