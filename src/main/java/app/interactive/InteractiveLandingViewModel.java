/*
 * Keeps the interactive landing screen's state in Compose MutableState fields and a
 * SnapshotStateList of stories, which the screen observes and the event methods change.
 * loadLandingPage zips the disabled landing page with the current profile on the io scheduler and
 * delivers the result on the Android main thread. Success goes to LandingStateUpdater through
 * ConsumerLambda kind 0, and failure goes to SwitchFunction1 kind 0 through SwitchConsumer2. Every
 * subscription goes into disposables, which onCleared disposes. The click handlers set flags or
 * navigationTarget for the screen to act on, and onStoryClick first selects the story for
 * playback.
 */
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
import androidx.compose.runtime.snapshots.SnapshotStateList;
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder;
import com.jalromex.sleepstories.analytics.Action;
import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import kotlin.Unit;
import f1.r4_2;

import ui.components.DisposableUtils;
import ui.components.LiveEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class InteractiveLandingViewModel extends ViewModel {
    public final AppInfoRepository appInfoRepository;
    public final MutableState<String> backgroundUrl;
    /**
     * Holds each load's observer; disposing it in onCleared cancels any load still running, so no
     * callback writes to a cleared view model.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * In this document it serves only as the source of getProfileRepository for the failure
     * analytics in SwitchFunction1 kind 0.
     */
    public final ServiceLocator interactiveRepository;
    public final LandingPageRepository landingPageRepository;
    public final MutableState<String> profileIconUrl;
    public final ProfilesCachingRepository profilesRepository;
    /**
     * Set to true by the load-failure handler; no method in this class sets it back to false, so a
     * later successful load leaves it raised.
     */
    public final MutableState<Boolean> isError = r4_2.h(Boolean.FALSE);
    /**
     * Timber tag used by both load callbacks, LandingStateUpdater and SwitchFunction1 kind 0.
     */
    public final String screenTag = "InteractiveLandingVM";
    public final MutableState<Boolean> isFirstLoad = r4_2.h(false);
    public final MutableState<Boolean> isLoading = r4_2.h(false);
    public final MutableState<SelectedContentOriginHolder> navigationTarget = r4_2.h(null);
    public final MutableState<Boolean> isOffline = r4_2.h(false);
    /**
     * Filled by LandingStateUpdater with addAll; nothing in this class clears it.
     */
    public final SnapshotStateList<Story> stories = new SnapshotStateList<>();
    public final MutableState<Boolean> isTablet = r4_2.h(false);
    public final PlaybackSelection resourceProvider;

    /**
     * Only stores dependencies and starts no work; the first load happens in onCreate.
     * backgroundUrl and profileIconUrl stay null until a load succeeds.
     */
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

    public final void loadLandingPage() {
        AppInfoRepository appInfoRepository = this.appInfoRepository;
        // The tablet flag is written before subscribing, so it is set even when the load later
        // fails.
        boolean tabletDevice = appInfoRepository.isTabletDevice();
        this.isTablet.setValue(tabletDevice);
        io.reactivex.rxjava3.core.Single<DisabledLandingPage> disabledLandingPage = this.landingPageRepository.getDisabledLandingPage();
        io.reactivex.rxjava3.core.Single<ProfilesCache> profile = this.profilesRepository.getProfile();
        PairFactory pairFactory = new PairFactory(0);
        // zipWith emits only once both Singles succeed, combining them with the FunctionConsumer
        // built on PairFactory kind 0. LandingStateUpdater casts that result to
        // DisabledLandingData, so the combiner must produce one. If either source fails, the
        // zipped Single fails and only the error consumer runs.
        io.reactivex.rxjava3.core.Single observable = disabledLandingPage.zipWith(profile, new FunctionConsumer(pairFactory)).subscribeOn(Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler mainThread = AndroidSchedulers.mainThread();
        // SingleObserveOn moves both callbacks onto the main thread, where the Compose state
        // writes in LandingStateUpdater and SwitchFunction1 are made.
        io.reactivex.rxjava3.core.Single single = new io.reactivex.rxjava3.internal.operators.single.SingleObserveOn<>(observable, mainThread);
        LandingStateUpdater landingStateUpdater = new LandingStateUpdater(this);
        // ConsumerLambda kind 0 casts its target to LandingStateUpdater, so this kind and this
        // target must stay paired.
        ConsumerLambda consumerLambda = new ConsumerLambda(0, landingStateUpdater);
        SwitchFunction1 switchFunction = new SwitchFunction1(0, this);
        // SwitchConsumer2 forwards the error to SwitchFunction1, whose kind 0 needs this view
        // model as its target.
        SwitchConsumer2 switchConsumer = new SwitchConsumer2(0, switchFunction);
        // ConsumerSingleObserver routes a success to the first consumer and an error to the
        // second, and is itself the Disposable kept below.
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver callbackObserver = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(consumerLambda, switchConsumer);
        single.subscribe(callbackObserver);
        // Each call adds a new observer and keeps the earlier ones, so two loads in flight each
        // deliver their own result.
        DisposableUtils.addTo(this.disposables, callbackObserver);
    }

    /**
     * Loads the page once when the screen is created; each load adds to stories.
     */
    public final void onCreate() {
        loadLandingPage();
    }

    /**
     * Reads the tablet flag again; safe to call on every resume.
     */
    public final void onResume() {
        this.isTablet.setValue(this.appInfoRepository.isTabletDevice());
    }

    /**
     * Back from the profiles screen: the profile may have changed, so the page is loaded again.
     */
    public final void onProfileSelected() {
        loadLandingPage();
    }

    /**
     * Raises the flag on which the screen opens the profiles screen.
     */
    public final void onProfileClicked() {
        this.isLoading.setValue(true);
    }

    /**
     * Raises the flag on which the screen closes the activity.
     */
    public final void onCloseClick() {
        this.isOffline.setValue(true);
    }

    /**
     * A locked story only raises isFirstLoad, on which the screen opens the subscribe screen. Any
     * other story is selected for playback before navigationTarget changes (as StoryActionCallback
     * kind 0 does).
     */
    public final Object onStoryClick(Story story) {
        if (story.isLocked()) {
            this.isFirstLoad.setValue(true);
        } else {
            // The holder pairs the story with analytics params for Action.SONG_TAPPED from
            // Origin.PlayDisabled. selectStory is fed from the holder's getters, so the selection
            // matches what navigationTarget will carry.
            SelectedContentOriginHolder holder = new SelectedContentOriginHolder(
                    new OriginAnalyticsParams(Action.SONG_TAPPED, null, Origin.PlayDisabled.INSTANCE, null, null), story, null);
            this.resourceProvider.selectStory(holder.getStory(), holder.getStoryScreenType(),
                    holder.getOriginAnalyticsParams(), holder.getGroupName());
            this.navigationTarget.setValue(holder);
        }
        return Unit.INSTANCE;
    }
}
