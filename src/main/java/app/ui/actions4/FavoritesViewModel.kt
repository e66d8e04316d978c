/*
 * Loads the profile's favourite stories through Rx and publishes them as LiveEvents for the
 * favourites page, together with a screen state, a loading flag and any error. The repository's
 * reload callbacks drive the reloads: when a load starts, the loading flag is raised, and when a
 * reload succeeds, the flag is cleared and the list is fetched again. A retry click asks the cache
 * manager to reload. All subscriptions are held in one CompositeDisposable, which is disposed when
 * the ViewModel is cleared.
 */
package app.ui.actions4

import androidx.lifecycle.ViewModel
import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.library.favorites.FavoritesState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.components.LiveEvent
import ui.viewmodel.ButtonClickListener

/**
 * The favourites page of the library: the profile's favourite stories as the favourites
 * repository holds them, loaded again whenever the repository reloads; retry reloads the cache.
 */
class FavoritesViewModel(
    val favoritesManager: FavoritesRepository,
    val settings: ServiceLocator,
    private val dataCacheManager: DataCacheManager,
) : ViewModel(), SubscribeUiState, OnFavoritesReloadedListener, ButtonClickListener {
    val storiesEvent = LiveEvent<List<Story>>()
    val stateEvent = LiveEvent<FavoritesState>()
    val loadingEvent = LiveEvent<Boolean>()
    val errorEvent = LiveEvent<Throwable?>()
    private val disposables = CompositeDisposable()

    fun loadFavorites() {
        stateEvent.value = FavoritesState.Loading
        // The fetch runs on the IO scheduler and its results are delivered on the main thread,
        // where the LiveEvent values are set.
        disposables.add(
            favoritesManager.getFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stories ->
                    storiesEvent.value = stories
                    // The list is published before the state, so an empty list still reaches
                    // storiesEvent. For example, zero stories give Empty and three stories give
                    // Content.
                    stateEvent.value = if (stories.isEmpty()) FavoritesState.Empty else FavoritesState.Content
                }, { error ->
                    stateEvent.value = FavoritesState.Error
                    errorEvent.value = error
                }),
        )
    }

    override fun onFavoritesLoadStarted() {
        loadingEvent.value = true
    }

    override fun onFavoritesLoadSuccess() {
        loadingEvent.value = false
        loadFavorites()
    }

    override fun onClick() {
        dataCacheManager.favoritesReload()
    }

    override fun onCleared() {
        disposables.dispose()
    }
}

/** What StoryAdapter hands a tapped favourite to. */
interface SubscribeUiState : app.home.HomeActionListener
