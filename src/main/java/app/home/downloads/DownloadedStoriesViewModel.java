/*
 * Drives a story list. It loads every story from the content repository and exposes loading state,
 * story taps and paywall requests as LiveData events. The constructor registers the ViewModel as a
 * favourites listener, so the start of a favourites load posts LOADING and a finished load
 * triggers loadStories. Each Rx request runs on the io scheduler and delivers on the Android main
 * thread. Its observer joins disposables, which onCleared disposes. Story rows reach the ViewModel
 * through StoryActionListener.
 */
package app.home.downloads;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.analytics.ServiceLocator;

import app.home.LoadState;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.matching.MatchingTimerCallback;
import app.matching.CallbackHandler;

import com.jalromex.sleepstories.analytics.Action;
import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.data.account.CompletionCallback;
import com.jalromex.sleepstories.data.account.ErrorCallback;
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.account.SuccessCallback;
import com.jalromex.sleepstories.data.content.ContentRepository;
import com.jalromex.sleepstories.data.download.StoryDownloadRepository;
import com.jalromex.sleepstories.data.filters.FavoritesRepository;
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import handlers.HandlerConsumer;

import java.util.List;

import kotlin.Unit;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

import downloads.StoryDownloadService;

import io.reactivex.rxjava3.core.Single;

import ui.components.DisposableUtils;
import ui.components.LiveEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DownloadedStoriesViewModel extends ViewModel implements OnFavoritesReloadedListener, StoryActionListener {

  public final ContentRepository contentRepository;
  public final FavoritesRepository favoritesRepository;
  public final ServiceLocator settings;

  public final StoryDownloadService contentFilter;

  public final StoryDownloadRepository downloadRepository;

  public final LiveEvent<Boolean> busyState;
  public final LiveEvent<Unit> refreshEvents;
  public final LiveEvent<SelectedContentOriginHolder> selectedStory;
  public final MutableLiveData<List<Story>> stories;
  public final LiveEvent<LoadState> loadingState;
  public final LiveEvent<SelectedContentOriginHolder> paywallEvents;

  /**
   * Every request observer built below is added here; disposing it in onCleared cancels any
   * request still in flight, so its handlers don't run on a cleared ViewModel.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  public final String logTag = "DLStoriesViewModel";

  public DownloadedStoriesViewModel(
      final ContentRepository contentRepository,
      final FavoritesRepository favoritesRepository,
      final ServiceLocator settings,
      final StoryDownloadService contentFilter,
      final StoryDownloadRepository downloadRepository
  ) {

    this.busyState = new LiveEvent<>();
    this.refreshEvents = new LiveEvent<>();
    this.selectedStory = new LiveEvent<>();
    this.stories = new MutableLiveData<>();
    this.loadingState = new LiveEvent<>();
    this.paywallEvents = new LiveEvent<>();

    this.contentRepository = contentRepository;
    this.favoritesRepository = favoritesRepository;
    this.settings = settings;
    this.contentFilter = contentFilter;
    this.downloadRepository = downloadRepository;

    // Registration comes last, after the LiveData fields are built, because the repository may
    // call onFavoritesLoadStarted or onFavoritesLoadSuccess on this object as soon as it's
    // registered, and those post to loadingState.
    this.favoritesRepository.addOnFavoritesUpdatedListener(this);

  }

  @Override public final void onCleared() {
    this.disposables.dispose();
  }

  @Override public final void onFavoritesLoadStarted() {
    this.loadingState.post(LoadState.LOADING);
  }

  @Override public final void onFavoriteClicked(final Story story) {

    // Locked stories never reach the repository. The view gets a paywall event carrying the story
    // and Origin.DownloadedMenu, with the holder's other fields null or 0.
    if (story.isLocked()) {
      final SelectedContentOriginHolder holder = new SelectedContentOriginHolder(
          story, null, null, null, null, null, null, Origin.DownloadedMenu.INSTANCE, null, null, 0);
      this.paywallEvents.post(holder);
    } else {

      // LOADING is posted before the request starts. The success and error handlers built below
      // both receive this ViewModel.
      this.loadingState.post(LoadState.LOADING);
      final Single subscribed =
          this.favoritesRepository.addToFavorites(story).subscribeOn(Schedulers.io());
      final io.reactivex.rxjava3.core.Scheduler mainThread = AndroidSchedulers.mainThread();
      // subscribeOn moves the repository work to the io pool, and SingleObserveOn hands the
      // outcome to the main thread, so both handlers run there.
      final Single observed = new SingleObserveOn<>(subscribed, mainThread);
      final EventHandler onAdded = new EventHandler(0, this);
      final CompletionCallback onSuccess = new CompletionCallback(onAdded);
      final MatchingTimerCallback onFailed = new MatchingTimerCallback(1, this);
      // The failure path wraps MatchingTimerCallback(1, this), the same failure callback that
      // loadStories reaches through ErrorCallback.
      final HandlerConsumer onError = new HandlerConsumer(1, onFailed);
      final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
      observed.subscribe(observer);
      // The observer is itself the Disposable for this subscription, so it is the object that
      // joins disposables once subscribed.
      DisposableUtils.addTo(this.disposables, observer);

    }

  }

  @Override public final void onFavoritesLoadSuccess() {
    this.loadStories();
  }

  public final void loadStories() {

    // Each call starts a new getAllStories request without cancelling an earlier one; every
    // observer stays in disposables until onCleared.
    this.loadingState.post(LoadState.LOADING);
    final Single subscribed =
        this.contentRepository.getAllStories().subscribeOn(Schedulers.io());
    final io.reactivex.rxjava3.core.Scheduler mainThread = AndroidSchedulers.mainThread();
    final Single observed = new SingleObserveOn<>(subscribed, mainThread);
    final CallbackHandler onLoaded = new CallbackHandler(4, this);
    // On success the loaded list goes to CallbackHandler(4, this) through SuccessCallback; on
    // failure it goes to the shared failure callback.
    final SuccessCallback onSuccess = new SuccessCallback(onLoaded);
    final MatchingTimerCallback onFailed = new MatchingTimerCallback(1, this);
    final ErrorCallback onError = new ErrorCallback(onFailed);
    final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
    observed.subscribe(observer);

    DisposableUtils.addTo(this.disposables, observer);

  }

  /**
   * The error view's retry loads the stories again.
   */
  public final void onRetryClicked() {
    this.loadStories();
  }

  @Override public final void onStoryTapped(final Story story) {
    // Analytics params record SONG_TAPPED, with LibraryMenu and DownloadedMenu as the two origins;
    // the holder posted to selectedStory carries them together with the story.
    final OriginAnalyticsParams params =
        new OriginAnalyticsParams(Action.SONG_TAPPED, null, Origin.LibraryMenu.INSTANCE, Origin.DownloadedMenu.INSTANCE, null);
    this.selectedStory.post(new SelectedContentOriginHolder(params, story, null));
  }

}
