/*
 * Backs the profiles menu screen with a ViewModel scope. Its state lives in one MutableStateFlow
 * of ProfilesMenuState, which is also exposed as readOnlyState through stateIn. The methods here
 * change that flow through compare-and-set loops that copy the current value with a new selection
 * and new dialog flags. A click goes to onProfileClicked, which selects the profile and opens the
 * confirm dialog; OK then goes to dialogOkClicked, which switches the profile through
 * DataCacheManager and reloads through ReloadProfilesCoroutine. Rx subscriptions are gathered in
 * disposables, which D0 releases together with the network state manager.
 */
package app.navroutes;

import app.analytics.ServiceLocator;

import androidx.lifecycle.u0_2;

import kotlinx.coroutines.flow.FlowKt;
import com.jalromex.sleepstories.data.DataCacheManager;
import com.jalromex.sleepstories.data.filters.HomeTileDataRepository;
import com.jalromex.sleepstories.data.model.profiles.Profile;
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository;
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository;
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository;
import com.jalromex.sleepstories.networking.NetworkStateManager;

import hs.q0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;
import com.jalromex.sleepstories.data.model.profiles.BaseProfile;

import ui.components.LiveEvent;
import androidx.lifecycle.ViewModelKt;

public final class ProfilesMenuViewModel extends u0_2 {
    public final ServiceLocator serviceLocator;
    public final ProfilesCachingRepository profileRepository;
    public final DataCacheManager dataCacheManager;
    public final AllProfilesCachingRepository allProfilesRepository;
    public final NetworkStateManager networkStateManager;
    public final HomeTileDataRepository homeTileDataRepository;
    public final ProfilesNavigator navigator;
    public final OnboardingUserInfoRepository onboardingRepository;
    /**
     * Backing flow for all screen state; getState and get_currentState return this same object.
     */
    public final MutableStateFlow stateFlow;
    public final kotlinx.coroutines.flow.StateFlow readOnlyState;
    public final String logTag;
    public Profile currentProfile;
    public final LiveEvent<Unit> refresh;
    public final LiveEvent<String> updateName;
    public boolean isFirstLoad;
    /** Set by the network state callback; the network is taken as active until it reports. */
    public boolean isNetworkActive = true;
    /**
     * Holds the profile-switch subscriptions from dialogOkClicked so D0 can dispose of them
     * together.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public ProfilesMenuViewModel(final ServiceLocator serviceLocator,final ProfilesCachingRepository profileRepository,final DataCacheManager dataCacheManager,final AllProfilesCachingRepository allProfilesRepository,final NetworkStateManager networkStateManager,final HomeTileDataRepository homeTileDataRepository,final ProfilesNavigator navigator,final OnboardingUserInfoRepository onboardingRepository) {
        this.serviceLocator = serviceLocator;
        this.profileRepository = profileRepository;
        this.dataCacheManager = dataCacheManager;
        this.allProfilesRepository = allProfilesRepository;
        this.networkStateManager = networkStateManager;
        this.homeTileDataRepository = homeTileDataRepository;
        this.navigator = navigator;
        this.onboardingRepository = onboardingRepository;
        this.stateFlow = StateFlowKt.MutableStateFlow(new ProfilesMenuState());
        final kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        final ProfilesMenuState profilesMenuState = new ProfilesMenuState();
        // stateIn gets its own new ProfilesMenuState as the initial value, a separate instance
        // from the one that seeds stateFlow.
        this.readOnlyState = FlowKt.stateIn(this.stateFlow, scope, q0_2.a_2.b, profilesMenuState);
        this.logTag = "ProfilesMenuVM";
        new LiveEvent<>();
        new LiveEvent<>();
        this.refresh = new LiveEvent<>();
        new LiveEvent<>();
        this.updateName = new LiveEvent<>();
        new LiveEvent<>();
        this.isFirstLoad = true;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }
    /**
     * Decodes two clear-bit flags from n and starts a ReloadProfilesCoroutine in the view model
     * scope. Bit 0 clear makes the third constructor argument true, and bit 1 clear makes the
     * first one true. For example, n = 3 gives false and false, while n = 1 gives true first and
     * false third.
     */
    public static void launchDefault(final ProfilesMenuViewModel viewModel, final int n) {
        final int n2 = n & 0x1;
        final boolean firstFlag = n2 == 0 ;
        final boolean secondFlag = (n & 0x2) == 0 ;
        final kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        es.e_2.b(scope, null, null, new ReloadProfilesCoroutine(secondFlag, viewModel, firstFlag), 3);
    }
    /**
     * Once the composite is disposed, it also disposes at once any subscription added to it later.
     */
    @Override
    public final void D0() {
        this.disposables.dispose();
        this.networkStateManager.dispose();
    }
    /**
     * Hides the network dialog and keeps every other field. The loop rereads the value and retries
     * whenever another writer changed it between getValue and compareAndSet, so no concurrent
     * update is overwritten.
     */
    public final void resetState() {
        MutableStateFlow flow;
        ProfilesMenuState profilesMenuState;
        do {
            flow = this.stateFlow;
            profilesMenuState = (ProfilesMenuState)flow.getValue();
        } while (!flow.compareAndSet(profilesMenuState, copyState(profilesMenuState, profilesMenuState.getSelectedProfile(), false, profilesMenuState.getShowConfirmDialog(), profilesMenuState.getShowParentalDialog(), profilesMenuState.getShowParentalGateError(), profilesMenuState.getShowError())));
    }

    /**
     * A copy of state with the selected profile and the dialog flags replaced; every other field
     * is kept.
     */
    private static ProfilesMenuState copyState(final ProfilesMenuState state, final BaseProfile selectedProfile, final boolean showNetworkDialog, final boolean showConfirmDialog, final boolean showParentalDialog, final boolean showParentalGateError, final boolean showError) {
        return state.copy(state.getEnableSaveButton(), state.getHeader(), selectedProfile, state.getCurrentProfile(), state.getProfilesList(), state.getLoadingStatus(), state.getActiveNetwork(), showNetworkDialog, showConfirmDialog, showParentalDialog, showParentalGateError, showError);
    }

    /**
     * Uses the same retry loop as resetState, but the selection and all five dialog flags come
     * from the caller.
     */
    private void updateState(final BaseProfile selectedProfile, final boolean showNetworkDialog, final boolean showConfirmDialog, final boolean showParentalDialog, final boolean showParentalGateError, final boolean showError) {
        ProfilesMenuState current;
        do {
            current = (ProfilesMenuState) this.stateFlow.getValue();
        } while (!this.stateFlow.compareAndSet(current, copyState(current, selectedProfile, showNetworkDialog, showConfirmDialog, showParentalDialog, showParentalGateError, showError)));
    }

    /** The screen state; Kotlin callers read and update it as `state`. */
    public final MutableStateFlow<ProfilesMenuState> getState() {
        return (MutableStateFlow<ProfilesMenuState>) this.stateFlow;
    }

    /** The same flow under the name the network callback uses. */
    public final MutableStateFlow<ProfilesMenuState> get_currentState() {
        return (MutableStateFlow<ProfilesMenuState>) this.stateFlow;
    }

    /**
     * Reads the current value on each call; it does not subscribe to changes.
     */
    public final boolean getShowParentalDialog() {
        return ((ProfilesMenuState) this.stateFlow.getValue()).getShowParentalDialog();
    }

    /** Hands out the app-wide tracker, looked up on each call. */
    public final java.util.function.Supplier<app.analytics2.AnalyticsTracker> getAnalyticsProvider() {
        return this.serviceLocator::getProfileRepository;
    }

    /** Loads the profiles with the status shown as loading and without storing a first name. */
    public final void loadProfiles() {
        launchDefault(this, 3);
    }

    /**
     * The first resume loads with the loading status shown; later resumes refresh in place.
     */
    public final void onResumed(final boolean isFirstResume) {
        final kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // isFirstResume true passes false as the first argument, the same as loadProfiles; false
        // passes true, the same as the reload after a profile switch.
        es.e_2.b(scope, null, null, new ReloadProfilesCoroutine(!isFirstResume, this, false), 3);
    }

    public final void onBackClicked() {
        // Back handling lives entirely in the navigator; no state changes here.
        this.navigator.closeOrFinish();
    }

    /** Hides every dialog; the selection stays, as the confirm dialog's OK clears before it switches. */
    public final void clearDialogs() {
        updateState(((ProfilesMenuState) this.stateFlow.getValue()).getSelectedProfile(), false, false, false, false, false);
    }

    /**
     * Without a network only the network dialog shows; otherwise the profile is kept as the
     * selection and the switch is confirmed first.
     */
    public final void onProfileClicked(final BaseProfile profile) {
        if (this.isNetworkActive) {
            // The new selection replaces any earlier one and only the confirm flag is set, so an
            // error or parental dialog shown before is hidden.
            updateState(profile, false, true, false, false, false);
        } else {
            // Clearing the selection makes a later dialogOkClicked return early, since it finds no
            // profile.
            updateState(null, true, false, false, false, false);
        }
    }

    /** Switches to the selected profile, then reloads in place; a failed switch shows the error. */
    public final void dialogOkClicked() {
        final BaseProfile selected = ((ProfilesMenuState) this.stateFlow.getValue()).getSelectedProfile();
        if (selected == null) {
            return;
        }
        // The switch is requested with false as its second argument. On success the list reloads
        // through launchDefault(this, 1). On failure the selection is cleared and only the error
        // flag stays set, which also hides the confirm dialog.
        this.disposables.add(this.dataCacheManager.switchProfile(selected.getId(), false).subscribe(
                switched -> launchDefault(this, 1),
                error -> updateState(null, false, false, false, false, true)));
    }

    public final void onAddProfileClicked() {
        // The navigator turns this origin into its value and navigates to NameAgeRoute, but only
        // when a controller is set.
        this.navigator.openPaywall(com.jalromex.sleepstories.analytics.Origin.ProfilesMenu.INSTANCE);
    }

    public final void onMenuRowClicked(final OnboardingStep2 row) {
        // Row handling is delegated to handleProfileOption together with this view model.
        app.profiles.ProfileOptionHandlerKt.handleProfileOption(this, row);
    }

    public final void onParentalGateSubmittedValue(final String value) {
        app.profiles.ParentalGateResultHandlerKt.handleParentalGateResult(this, value);
    }
}
