/*
 * Backs the profile selection screen. It reads its route from the SavedStateHandle, loads all
 * profiles together with the current profile id, and switches profiles on a click. Loading state
 * and results are held in LiveData. Each RxJava subscription is kept in disposables, which
 * onCleared disposes along with the network state manager. Clicks on add and back go to the
 * ProfilesNavigator.
 */
package app.navroutes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.i
import com.jalromex.sleepstories.analytics.Origin
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import app.analytics.ServiceLocator
import app.ui2.LoadState
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.data.feature.FeatureFlagAnalyticsLoggingDataSource
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdSharedPrefsDataSource
import com.jalromex.sleepstories.networking.NetworkStateManager
import ui.components.LiveEvent
import ui.components.addDisposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProfilesViewModel(
    val networkStateManager: NetworkStateManager,
    val profilesInteractor: ProfilesNavigator,
    val allProfilesRepository: AllProfilesCachingRepository,
    val userAccountManager: ServiceLocator,
    val dataCacheManager: DataCacheManager,
    val currentProfileIdSource: CurrentProfileIdSharedPrefsDataSource,
    val featureFlagRepository: FeatureFlagRepository,
    val featureFlagAnalyticsLoggingDataSource: FeatureFlagAnalyticsLoggingDataSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val logTag = "ProfilesViewModel"
    val parentalGateEnabled: Boolean
    val settingsScreen: SettingsScreen?

    init {
        // This init block must stay above the property initializers that read parentalGateEnabled
        // and settingsScreen, since Kotlin runs initializers and init blocks in source order. If
        // it were moved below them, isEditing and showAddTile would read default values (false and
        // null).
        val route = savedStateHandle.toRoute<SelectProfile>()
        parentalGateEnabled = route.isEditing
        settingsScreen = route.subScreen
    }

    val _profiles = MutableLiveData<List<BaseProfile>>()
    val _showNetworkDialog = MutableLiveData<Boolean>()
    val _loadingStatus = MutableLiveData<LoadState>()
    val _showParentalDialog = MutableLiveData<Boolean>()
    val _showError = MutableLiveData<String>()
    val _enableSaveButton = mutableStateOf(false)
    val _saveClicked = LiveEvent<Unit>()
    val _navigateToSettings = LiveEvent<SettingsScreen>()
    val _navigateToProfile = LiveEvent<String>()

    init {
        LiveEvent<Unit>()
    }

    val _dismissEvent = LiveEvent<Unit>()

    val disposables = CompositeDisposable()
    var isFirstLoad: Boolean = true

    public override fun onCleared() {
        disposables.dispose()
        networkStateManager.dispose()
    }

    fun switchProfile(profileId: String) {
        _saveClicked.i(Unit)
        // LOADING is set before subscribing, so it is in place before either handler runs. Success
        // goes to ProfileSwitchedHandler and failure to ProfileSwitchFailedHandler, both given
        // this view model.
        _loadingStatus.i(LoadState.LOADING)
        val observer = dataCacheManager.switchProfile(profileId)
            .subscribe(ProfileSwitchedHandler(0, this), ProfileSwitchFailedHandler(this, 0))
        addDisposable(disposables, observer)
    }

    /** The loaded profiles; the load callback writes them here. */
    val profiles: MutableLiveData<List<BaseProfile>>
        get() = _profiles

    val loadingStatus: MutableLiveData<LoadState>
        get() = _loadingStatus

    /**
     * This is the same object as loadingStatus, exposed read-only.
     */
    val loadingStatusLiveData: LiveData<LoadState>
        get() = _loadingStatus

    /** Shown when a switch fails; the dialog's OK clears it. */
    val showNetworkDialog: MutableState<Boolean> = mutableStateOf(false)

    /**
     * It is created once from the route's isEditing flag and is never set again in this class.
     */
    val isEditing: LiveData<Boolean> = MutableLiveData(parentalGateEnabled)

    /** The id of the profile in use, marked in the grid. */
    val current = MutableLiveData<String>()

    /** Opened for a settings screen, the grid offers adding a profile and going back. */
    val showAddTile: LiveData<Boolean> = MutableLiveData(settingsScreen != null && settingsScreen != SettingsScreen.NONE)

    val finishEvent: LiveData<Unit>
        get() = _dismissEvent

    /**
     * LOADING is posted before the load starts; the result goes to MultiActionCallback(0) and a
     * failure sets ERROR.
     */
    fun loadProfiles() {
        // The current id is read synchronously before loading starts, so it is set even if the
        // profile load fails.
        current.value = currentProfileIdSource.getCurrentProfileId()
        _loadingStatus.value = LoadState.LOADING
        val observer = allProfilesRepository.getAllProfiles()
            .subscribe({ MultiActionCallback(0, this).invoke(it) }, { _loadingStatus.value = LoadState.ERROR })
        addDisposable(disposables, observer)
    }

    fun onProfileClicked(profile: BaseProfile) {
        // A click always starts a switch, even to the profile that is already current.
        switchProfile(profile.id)
    }

    fun onAddProfileClicked() {
        profilesInteractor.openPaywall(Origin.ProfilesMenu)
    }

    fun onBackClicked() {
        profilesInteractor.closeOrFinish()
    }
}
