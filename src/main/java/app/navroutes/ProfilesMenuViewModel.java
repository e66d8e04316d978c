package app.navroutes;

import app.analytics.ServiceLocator;

import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.cast.p1_2;
import com.jalromex.sleepstories.data.DataCacheManager;
import com.jalromex.sleepstories.data.filters.HomeTileDataRepository;
import com.jalromex.sleepstories.data.model.profiles.Profile;
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository;
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository;
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository;
import com.jalromex.sleepstories.networking.NetworkStateManager;

import hs.q0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import hs.w0_2;

import kotlin.Unit;

import ui.components.LiveEvent;

public final class ProfilesMenuViewModel extends u0_2 {
    public final ServiceLocator serviceLocator;
    public final ProfilesCachingRepository profileRepository;
    public final DataCacheManager dataCacheManager;
    public final AllProfilesCachingRepository allProfilesRepository;
    public final NetworkStateManager networkStateManager;
    public final HomeTileDataRepository homeTileDataRepository;
    public final ProfilesNavigator navigator;
    public final OnboardingUserInfoRepository onboardingRepository;
    public final MutableStateFlow stateFlow;
    public final kotlinx.coroutines.flow.StateFlow readOnlyState;
    public final String logTag;
    public Profile currentProfile;
    public final LiveEvent<Unit> refresh;
    public final LiveEvent<String> updateName;
    public boolean isFirstLoad;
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
        // stateFlow's start value and readOnlyState's initial value are separate ProfilesMenuState
        // objects built with the same arguments.
        this.stateFlow = w0_2.a(new ProfilesMenuState(null, null, null, 4095));
        final h6.a_2 scope = androidx.lifecycle.v0_2.a(this);
        final ProfilesMenuState profilesMenuState = new ProfilesMenuState(null, null, null, 4095);
        // readOnlyState is derived from stateFlow in this view model's scope, with q0_2.a_2.b and
        // that initial state.
        this.readOnlyState = p1_2.m(this.stateFlow, scope, q0_2.a_2.b, profilesMenuState);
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
     * Bits 0 and 1 of n are inverted: a clear bit gives true. n = 0 makes both flags true, n = 1
     * gives firstFlag false and secondFlag true, and n = 3 makes both false. The reload runs in
     * the view model's scope.
     */
    public static void launchDefault(final ProfilesMenuViewModel viewModel, final int n) {
        final int n2 = n & 0x1;
        final boolean firstFlag = n2 == 0 ;
        final boolean secondFlag = (n & 0x2) == 0 ;
        final h6.a_2 scope = androidx.lifecycle.v0_2.a(viewModel);
        es.e_2.b(scope, null, null, new ReloadProfilesCoroutine(secondFlag, viewModel, firstFlag, null), 3);
    }
    /**
     * Releases both the disposables container and the network state manager.
     */
    @Override
    public final void D0() {
        this.disposables.dispose();
        this.networkStateManager.dispose();
    }
    public final void resetState() {
        MutableStateFlow flow;
        ProfilesMenuState profilesMenuState;
        // Loops until a(current, copy) returns true. Each pass rereads the value and builds the
        // copy from it, so the copy always comes from the value just read.
        do {
            flow = this.stateFlow;
            profilesMenuState = (ProfilesMenuState)flow.getValue();
        } while (!flow.a(profilesMenuState, ProfilesMenuState.copy$default(profilesMenuState, null, null, null, null, null, false, true, false, false, 3967)));
        // E() on the profile repository runs only after the state update has succeeded.
        this.serviceLocator.getProfileRepository().E();
    }
}
