/*
 * Resolves the dependencies shared by the recommended-playlist screens and builds one of two view
 * models, chosen by the Boolean at parameter index 4. Parameters 0 to 3 are not read here, but the
 * caller must still pass at least five. All thirteen dependencies are fetched before the branch.
 * So the custom-playlist repository and its cache must be resolvable even when the details view
 * model is built, although it does not take them. The declared result is Any, so whoever resolves
 * this definition has to cast to the view model type it expects.
 */
package app.di2

import app.analytics.ServiceLocator
import app.playback.MediaControllerAdapter
import app.playback.PlaybackSelection
import app.playlist.details.RecommendedPlaylistViewModel
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.billing.IAPBillingRepository
import com.jalromex.sleepstories.data.billing.IAPPricesRepository
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.networking.restapi.billing.IAPBillingDataSource
import com.jalromex.sleepstories.ui.library.playlist.RecommendedPlaylistDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The fifth parameter (isCustomPlaylist, as PlaylistDetailsFragment passes them) picks RecommendedPlaylistViewModel when true,
// otherwise RecommendedPlaylistDetailsViewModel.
internal val RecommendedPlaylistViewModelDefinition: Scope.(parameterHolder: ParametersHolder) -> Any =
    { parameterHolder -> val useRecommendedViewModel: Boolean = parameterHolder.get(4)
        val accountDataSource: AccountDataSource = get()
        val serviceLocator: ServiceLocator = get()
        val favoritesRepository: FavoritesRepository = get()
        val recommendedPlaylistRepository: RecommendedPlaylistRepository = get()
        val playbackSelection: PlaybackSelection = get()
        val customPlaylistsRepository: CustomPlaylistsRepository = get()
        val customPlaylistsCacheRepository: CustomPlaylistsCacheRepository = get()
        val featureFlagRepository: FeatureFlagRepository = get()
        val billingDataSource: IAPBillingDataSource = get()
        val billingRepository: IAPBillingRepository = get()
        val contentDynamicRepository: ContentDynamicRepository = get()
        val pricesRepository: IAPPricesRepository = get()
        val mediaController: MediaControllerAdapter = get()
        if (useRecommendedViewModel) {
            // The argument order differs from the local declarations: playbackSelection comes
            // before recommendedPlaylistRepository, and the two custom-playlist repositories
            // follow them. Keep this order when editing, because the constructor is positional.
            RecommendedPlaylistViewModel(
                accountDataSource,
                serviceLocator,
                favoritesRepository,
                playbackSelection,
                recommendedPlaylistRepository,
                customPlaylistsRepository,
                customPlaylistsCacheRepository,
                featureFlagRepository,
                billingDataSource,
                billingRepository,
                contentDynamicRepository,
                pricesRepository,
                mediaController
            )
        } else {
            // Takes the same arguments minus the two custom-playlist repositories, eleven in all.
            // For example, a fifth parameter of false builds this one.
            RecommendedPlaylistDetailsViewModel(
                accountDataSource,
                serviceLocator,
                favoritesRepository,
                playbackSelection,
                recommendedPlaylistRepository,
                featureFlagRepository,
                billingDataSource,
                billingRepository,
                contentDynamicRepository,
                pricesRepository,
                mediaController
            )
        }
    }
