package app.interactive;

import androidx.lifecycle.ViewModel;

import app.analytics.ServiceLocator;
import app.playback.PlaybackSelection;

import com.jalromex.sleepstories.data.filters.LandingPageRepository;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.data.profiles.ProfilesCache;
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository;
import com.jalromex.sleepstories.domain.DisabledLandingPage;

import androidx.compose.runtime.MutableState;
import f1.r4_2;

import ui.components.DisposableUtils;
import ui.components.LiveEvent;

/**
 * Observable state for the interactive landing screen, filled by loadLandingPage.
 */
public final class InteractiveLandingViewModel extends ViewModel {
    public final AppInfoRepository appInfoRepository;
    public final MutableState backgroundUrl;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public final ServiceLocator interactiveRepository;
    public final LandingPageRepository landingPageRepository;
    public final MutableState profileIconUrl;
    public final ProfilesCachingRepository profilesRepository;
    public final MutableState isError = r4_2.h(Boolean.FALSE);
    /**
     * Tag attached to this view model's log lines.
     */
    public final String screenTag = "InteractiveLandingVM";
    public final MutableState isFirstLoad = r4_2.h(false);
    public final MutableState isLoading = r4_2.h(false);
    public final MutableState navigationTarget = r4_2.h(null);
    public final MutableState isOffline = r4_2.h(false);
    public final s1.s_2<Story> stories = new s1.s_2<>();
    public final MutableState isTablet = r4_2.h(false);
    public final PlaybackSelection resourceProvider;

    public InteractiveLandingViewModel(ServiceLocator serviceLocator, LandingPageRepository landingPageRepository, ProfilesCachingRepository profilesCachingRepository, AppInfoRepository appInfoRepository, PlaybackSelection playbackSelection) {
        this.interactiveRepository = serviceLocator;
        this.landingPageRepository = landingPageRepository;
        this.profilesRepository = profilesCachingRepository;
        this.appInfoRepository = appInfoRepository;
        this.resourceProvider = playbackSelection;
        this.backgroundUrl = r4_2.h(null);
        this.profileIconUrl = r4_2.h(null);
        new LiveEvent<>();
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        this.disposables.dispose();
    }

    /**
     * Each call starts another subscription, kept in disposables until onCleared runs.
     */
    public final void loadLandingPage() {
        AppInfoRepository appInfoRepository = this.appInfoRepository;
        boolean tabletDevice = appInfoRepository.isTabletDevice();
        // The tablet flag is set synchronously, before any data arrives.
        this.isTablet.setValue(tabletDevice);
        io.reactivex.rxjava3.core.Single<DisabledLandingPage> disabledLandingPage = this.landingPageRepository.getDisabledLandingPage();
        io.reactivex.rxjava3.core.Single<ProfilesCache> profile = this.profilesRepository.getProfile();
        PairFactory pairFactory = new PairFactory(0);
        // LandingStateUpdater casts the combined value to DisabledLandingData, so PairFactory's
        // output must be that type holding both results.
        io.reactivex.rxjava3.core.Single observable = disabledLandingPage.i(profile, new FunctionConsumer(pairFactory)).subscribeOn(no.a_2.b);
        io.reactivex.rxjava3.core.Scheduler mainThread = pn.a_2.a();
        io.reactivex.rxjava3.core.Single single = new io.reactivex.rxjava3.internal.operators.single.SingleObserveOn<>(observable, mainThread);
        LandingStateUpdater landingStateUpdater = new LandingStateUpdater(this);
        ConsumerLambda consumerLambda = new ConsumerLambda(0, landingStateUpdater);
        SwitchFunction1 switchFunction = new SwitchFunction1(0, this);
        SwitchConsumer2 switchConsumer = new SwitchConsumer2(0, switchFunction);
        // Success goes to LandingStateUpdater; failure goes to SwitchFunction1 kind 0, which
        // always sets isError.
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver callbackObserver = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(consumerLambda, switchConsumer);
        single.subscribe(callbackObserver);
        // Kept in disposables so onCleared can reach it.
        DisposableUtils.addTo(this.disposables, callbackObserver);
    }
}
