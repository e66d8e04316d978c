/*
 * Reacts to story actions and favorites reloads for a search collection. Opening a released story
 * selects it for playback and passes an origin holder to storyOpenEvent; an unreleased story gives
 * a formatted release date to releaseDateEvent instead. Playing a story logs analytics and adds it
 * to favorites on the io scheduler, and a favorites reload fetches favorites for
 * selectedCollection. Every Rx subscription goes into one CompositeDisposable, which D0 disposes
 * before it unregisters from the repository.
 */
package app.ui.actions3;

import androidx.lifecycle.u0_2;

import app.analytics.ServiceLocator;
import app.home.HomeActionListener;
import app.playback.PlaybackSelection;

import com.jalromex.sleepstories.analytics.Action;
import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.filters.FavoritesRepository;
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener;
import com.jalromex.sleepstories.data.model.search.SearchCollection;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.domain.TileData;
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder;

import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Single;

import ui.components.DisposableUtils;
import ui.components.LiveEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class CollectionViewModel extends u0_2 implements HomeActionListener, OnFavoritesReloadedListener {
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    public final FavoritesRepository favoritesRepository;
    public final LiveEvent<Boolean> favoritedEvent;
    public final LiveEvent<SelectedContentOriginHolder> storyOpenEvent;
    public final LiveEvent<String> releaseDateEvent;
    public final LiveEvent<SelectedContentOriginHolder> contentOriginEvent;
    public final LiveEvent<Story> storyReleasedEvent;
    public final LiveEvent<List<TileData>> tilesEvent;
    public final LiveEvent<Unit> refreshEvent;
    /**
     * Only onFavoritesLoadSuccess reads this here; while it is null, a favorites reload starts no
     * request.
     */
    public SearchCollection selectedCollection;
    public final ServiceLocator userSession;
    public final PlaybackSelection storyPlayer;

    public CollectionViewModel(
            ServiceLocator userSession,
            FavoritesRepository favoritesRepository,
            PlaybackSelection storyPlayer) {
        this.userSession = userSession;
        this.favoritesRepository = favoritesRepository;
        this.storyPlayer = storyPlayer;

        this.storyReleasedEvent = new LiveEvent<>();
        this.contentOriginEvent = new LiveEvent<>();
        this.favoritedEvent = new LiveEvent<>();
        this.releaseDateEvent = new LiveEvent<>();
        this.storyOpenEvent = new LiveEvent<>();
        this.refreshEvent = new LiveEvent<>();
        this.tilesEvent = new LiveEvent<>();
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * Returns a new OriginAnalyticsParams on each call, built from Action.SONG_TAPPED, the
     * search-menu origin, the collection-screen origin and nulls; every logging and selection call
     * below uses it.
     */
    public static OriginAnalyticsParams songTappedParams() {
        return new OriginAnalyticsParams(
                Action.SONG_TAPPED, null, Origin.SearchMenu.INSTANCE, Origin.CollectionScreen.INSTANCE, null
        );
    }

    @Override
    public final void D0() {
        // Disposing the composite cancels pending favorites requests, and RxJava disposes any
        // disposable added after that at once, so this instance cannot restart work after D0.
        disposables.dispose();
        favoritesRepository.removeOnFavoritesUpdateListener(this);
    }

    /**
     * Registers for favorites reloads; onCleared unregisters again.
     */
    public final void addFavoritesUpdateListener() {
        favoritesRepository.addOnFavoritesUpdatedListener(this);
    }

    /* ---------------- Home Action Listener ---------------- */

    @Override
    public void onStoryOpened(String screenSource, Story story) {
        SelectedContentOriginHolder originHolder =
                new SelectedContentOriginHolder(songTappedParams(), story, screenSource);

        // A released story is selected for playback before storyOpenEvent.i is called, so the
        // selection is already made when the holder is passed on.
        if (story.isReleased()) {
            storyPlayer.selectStory(story, null, songTappedParams(), null);
            storyOpenEvent.i(originHolder);
        } else {
            // The pattern gives the full month name and the unpadded day of month in the default
            // locale; the release date must supply month and day fields, or format throws.
            String dateString =
                    DateTimeFormatter.ofPattern("MMMM d").format(story.getReleaseDate());
            releaseDateEvent.i(dateString);
        }
    }

    @Override
    public void onStoryPlayed(String screenSource, Story story) {
        // A favorited story logs a story download; any other story logs a favorite add and sets
        // the completion repository's screen name to the story name. Both paths then run the
        // add-to-favorites request.
        if (story.isFavorited()) {
            userSession.getProfileRepository().logStoryDownload(songTappedParams(), story);
        } else {
            userSession.getProfileRepository().logFavoriteAdded(songTappedParams(), story, null);
            userSession.getStoryCompletionRepository().setScreenName(story.getName());
        }

        // Subscribe on the background scheduler, deliver the result on the main thread
        io.reactivex.rxjava3.core.Single favoriteRequest = favoritesRepository.addToFavorites(story).subscribeOn(Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler mainThread = AndroidSchedulers.mainThread();
        Single observedRequest = new io.reactivex.rxjava3.internal.operators.single.SingleObserveOn<>(favoriteRequest, mainThread);
        // On success the value goes through ThrowingConsumer variant 0 to an ActionHandler of
        // variant 0 bound to this instance; errors reach ErrorSink, which discards them.
        ThrowingConsumer onSuccess = new ThrowingConsumer(0, new ActionHandler(0, this));
        ErrorSink onError = new ErrorSink();
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
        observedRequest.subscribe(observer);
        // Adding the observer to disposables lets D0 cancel a request that is still in flight.
        DisposableUtils.addTo(disposables, observer);
    }

    /* ---------------- Favorites ---------------- */

    @Override
    public void onStoryFavoriteToggled(Story story) {
        storyReleasedEvent.i(story);
        userSession.getProfileRepository().logAddToPlaylist(songTappedParams(), story);
    }

    @Override
    public void onFavoritesLoadStarted() {
        // no-op
    }

    @Override
    public void onFavoritesLoadSuccess() {
        // selectedCollection is copied once, so the handler below keeps the collection that was
        // current at this moment even if the field changes later.
        SearchCollection collection = selectedCollection;
        if (collection == null) return;

        // There is no observeOn here, so FavoriteSyncHandler gets the favorites on the thread the
        // source emits on, not the main thread; errors go to ErrorConsumer, which discards them.
        Single favorites = favoritesRepository.getFavorites().subscribeOn(Schedulers.io());
        ConsumerAdapter onSuccess = new ConsumerAdapter(0, new FavoriteSyncHandler(collection, this));
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, new ErrorConsumer());
        favorites.subscribe(observer);
        DisposableUtils.addTo(disposables, observer);
    }
}
